package com.galmevio.shifu.view.fragment.impl

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.presenter.impl.MapDeliveryPresenter
import com.galmevio.shifu.view.customView.RoundedCornersButton
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject

/**
 * Delivery tracking (fragment 24): the order's stage - kitchen, on the way, delivered - and a
 * button to call about it. Views are bound by MapDeliveryFragment_ViewBinding.
 */
class MapDeliveryFragment : BaseFragment() {

    lateinit var nestedScrollView: View
    lateinit var statusOrder: AppCompatTextView
    lateinit var ivFork: AppCompatImageView
    lateinit var viewTrack: View
    lateinit var ivTrack: AppCompatImageView
    lateinit var viewHouse: View
    lateinit var ivHouse: AppCompatImageView
    lateinit var mCountStarDriver: AppCompatTextView
    lateinit var mDriverName: AppCompatTextView
    lateinit var mCountStarDriverBar: AppCompatRatingBar
    lateinit var mDriverPhoto: AppCompatImageView
    lateinit var mCallDriver: RoundedCornersButton

    @Inject
    lateinit var mapDeliveryPresenter: MapDeliveryPresenter

    override fun setLayoutRes() = R.layout.fragment_map_delivery

    override fun inject() {
        App.getComponent().inject(this)
    }

    override fun init(v: View) {
        // The courier's data is not kept anywhere, so the courier card shows no name or rating.
        mDriverName.setText(R.string.map_delivery_courier)
        mCountStarDriver.visibility = View.GONE
        mCountStarDriverBar.visibility = View.GONE
        mapDeliveryPresenter.setView(this)
    }

    /** Shows [status]; null means there is no order being delivered. */
    fun showStatus(status: String?) {
        val stage = stageOf(status)
        statusOrder.text = when {
            status == null -> getString(R.string.map_delivery_no_order)
            stage == 1 -> getString(R.string.map_delivery_cooking)
            stage == 2 -> getString(R.string.map_delivery_on_the_way)
            stage == 3 -> getString(R.string.map_delivery_delivered)
            else -> status
        }
        listOf(ivFork, viewTrack, ivTrack, viewHouse, ivHouse).forEachIndexed { i, view ->
            // fork is reached at stage 1, the track at 2, the house at 3
            view.alpha = if (stage >= (i + 3) / 2) 1f else 0.3f
        }
        mCallDriver.visibility = if (status == null || stage == 3) View.GONE else View.VISIBLE
    }

    fun onClick() {
        val phone = Constants.instance.phone.firstOrNull() ?: return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun onClickClose() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapDeliveryPresenter.unbindView()
    }

    companion object {
        /** 1 kitchen, 2 on the way ("inProcess"), 3 delivered, 0 unknown. */
        @JvmStatic
        fun stageOf(status: String?) = when (status?.lowercase()) {
            "new", "accepted", "cooking", "ready" -> 1
            "inprocess", "ontheway", "delivering" -> 2
            "delivered", "closed", "done", "finished" -> 3
            else -> 0
        }
    }
}
