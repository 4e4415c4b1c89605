/*
 * Confirmation screen shown after a reservation. It reveals an extra description when the app
 * constants enable reservationTableInfo, finishes its activity on Close, and on Share sends the
 * constants' branchLink through a system chooser. Both the visibility check and the share read the
 * injected Flowable of Constants. Their subscriptions collect in one disposable, which is cleared
 * in onDestroyView.
 */
package com.galmevio.shifu.view.fragment.impl

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.Flowable

import javax.inject.Inject

class ReservationAcceptedFragment : Fragment() {
    @Inject lateinit var constants : Flowable<Constants>
    @BindView(R.id.description) lateinit var tvDescription : TextView
    private val disposable = RxCompositeDisposable()


    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the layout params declared on the XML root are
        // ignored; the lint warning about this is suppressed above.
        val root =  inflater.inflate(R.layout.fragment_reservation_accepted, null, false)
        // Injection must come before the subscribe below, because constants is lateinit.
        App.getComponent().inject(this)
        ButterKnife.bind(this, root)
        disposable.add(constants.subscribe {
            // This only ever makes the description visible. Otherwise it keeps the visibility set
            // in the layout.
            if (it.app.reservationTableInfo)
                tvDescription.visibility =View.VISIBLE
        })

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.dispose()
    }

    @OnClick(R.id.btnClose)
    fun onBtnCloseClick() {
        activity?.finish()
    }

    @OnClick(R.id.btnShare)
    fun onBtnShareClick() {
        // Each tap adds a new subscription. The chooser opens once for every Constants value the
        // Flowable emits after the tap.
        disposable.add(constants.subscribe{

        val shareBody = getString(R.string.download_app) + " " + getString(R.string.app_name)
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        // The subject is the download text plus the app name, while the body carries only the
        // link.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, it.branchLink)
        startActivity(Intent.createChooser(sharingIntent, "Share"))
        })

    }
}
