/*
 * Collects a food rating and a courier rating, each from a pair of toggle buttons (one or five),
 * and hands them to the presenter through the contract getters. onCreateView injects the
 * presenter, binds the views and then binds itself to the presenter, so the presenter can call
 * back only after that; onDestroyView unbinds it. Send and close clicks go straight to the
 * presenter, which in turn calls showProgress, hideProgress, showErrorMsg and close. Sending stays
 * disabled until each group has a checked button.
 */
package com.galmevio.shifu.view.fragment.impl

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ToggleButton

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.presenter.base.IOrderReviewPresenter
import com.galmevio.shifu.presenter.contracts.IOrderReviewContract
import com.galmevio.shifu.view.activity.impl.MainActivity

import javax.inject.Inject

class OrderReviewFragment : Fragment(), IOrderReviewContract
{

    @Inject
    lateinit var presenter: IOrderReviewPresenter

    private lateinit var ctx: Context

    private var progressDialog: ProgressDialog? = null

    @BindView(R.id.btn_send_review)
    lateinit var bntSendReview: View

    @BindView(R.id.btn_send_review_background)
    lateinit var bntSendReviewBackground: View

    @BindView(R.id.bnt_rate_food_one)
    lateinit var bntRateFoodOne: ToggleButton

    @BindView(R.id.bnt_rate_food_five)
    lateinit var bntRateFoodFive: ToggleButton

    @BindView(R.id.bnt_rate_courier_one)
    lateinit var bntRateCourierOne: ToggleButton

    @BindView(R.id.bnt_rate_courier_five)
    lateinit var bntRateCourierFive: ToggleButton


    // Always 0; no control on this screen feeds it.
    override fun getNSP() : Int = 0

    override fun getFoodRating() : Int
    {
        // Five is tested before one, though the click handler keeps at most one button checked per
        // group; 0 means nothing is chosen yet.
        return when
        {
            bntRateFoodFive.isChecked -> 5
            bntRateFoodOne.isChecked -> 1
            else -> 0
        }
    }

    override fun getCourierRating() : Int
    {
        return when
        {
            bntRateCourierFive.isChecked -> 5
            bntRateCourierOne.isChecked -> 1
            else -> 0
        }
    }

    override fun getCallCenterRating() : Int = 0

    override fun getSuggestions() : String = ""

    override fun close()
    {
        // When the fragment is not attached, activity is null and nothing happens; otherwise
        // MainActivity is started and the host activity is finished.
        activity?.let {
            val i = Intent(it.applicationContext, MainActivity::class.java)
            i.addFlags(0)
            it.startActivity(i)
            it.finish()
        }
    }

    override fun showErrorMsg()
    {
        Toast.makeText(context, R.string.fragment_reviews_error_adding_review, Toast.LENGTH_LONG).show()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Views must be bound before presenter.bindView and before bntSendReview is touched below,
        // or the lateinit fields would throw.
        val v = inflater.inflate(R.layout.fragment_order_review, null, false)
        App.getComponent().inject(this)
        ButterKnife.bind(this, v)
        ctx = v.context
        presenter.bindView(this)

        // Starts disabled because no rating is checked yet; checkCanSendReview later turns it on.
        bntSendReview.isEnabled = false
        return v
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        presenter.unbindView()
    }

    override fun showProgress()
    {
        // Repeated calls while a dialog is shown do nothing, so only one dialog exists; it cannot
        // be dismissed by the user, only by hideProgress.
        if (progressDialog == null)
        {
            progressDialog = ProgressDialog(ctx).apply {
                setTitle(R.string.please_wait)
                setMessage(ctx.getString(R.string.loadings))
                setCancelable(false)
                show()
            }
        }
    }

    override fun hideProgress()
    {
        // Calling this with no dialog is a no-op; clearing the field lets the next showProgress
        // create a fresh dialog.
        progressDialog?.cancel()
        progressDialog = null
    }

    @OnClick(R.id.btn_send_review)
    fun onBtnSendReviewClick()
    {
        presenter.onBtnSendReviewClick()
    }

    @OnClick(R.id.btn_close)
    fun onBtnCloseClick()
    {
        presenter.onBtnCloseClick()
    }

    @OnClick(R.id.bnt_rate_food_one, R.id.bnt_rate_food_five, R.id.bnt_rate_courier_five, R.id.bnt_rate_courier_one)
    fun onBntRateClick(view: View)
    {
        // A ToggleButton has already flipped its checked state when this runs, so the animation
        // plays the new state.
        val currentBtn = view as ToggleButton
        runBtnRateAnim(currentBtn)

        // The opposite button of the same rating group
        val previousBtn = when(currentBtn.id)
        {
            R.id.bnt_rate_food_five -> bntRateFoodOne
            R.id.bnt_rate_food_one -> bntRateFoodFive
            R.id.bnt_rate_courier_five -> bntRateCourierOne
            R.id.bnt_rate_courier_one -> bntRateCourierFive
            else -> null
        }

        // Keeps each group exclusive: tapping five while one is checked unchecks one, and
        // getFoodRating then returns 5.
        previousBtn?.let {
            if(it.isChecked)
            {
                it.isChecked = false
                runBtnRateAnim(it)
            }

            // Blocked until its animation has finished
            it.isEnabled = false
            // The opposite button is locked for 500 ms even if it was not checked; Handler() posts
            // to the current thread's looper.
            Handler().postDelayed({ it.isEnabled = true }, 500)
        }

        checkCanSendReview()
    }

    // Expects layer 0 of the background to be a StateListDrawable whose current state is an
    // AnimatedVectorDrawable; any other background throws ClassCastException.
    private fun runBtnRateAnim(btn: ToggleButton)
    {
        (btn.background as LayerDrawable).getDrawable(0).let { stateDrawable ->
            (stateDrawable as StateListDrawable).current.let { drawableContainerState ->
                (drawableContainerState as AnimatedVectorDrawable).start()
            }
        }
    }

    private fun checkCanSendReview()
    {
        // For example, food five checked and no courier button checked gives false, so both the
        // send view and its background stay disabled.
        val can = (bntRateFoodOne.isChecked || bntRateFoodFive.isChecked) &&
                (bntRateCourierOne.isChecked || bntRateCourierFive.isChecked)

        bntSendReview.isEnabled = can
        bntSendReviewBackground.isEnabled = can
    }
}
