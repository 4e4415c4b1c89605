/*
 * Shows the confirmation screen after an order is placed. On init it attaches the presenter,
 * clears the basket, may schedule a delayed review notification through AlarmManager, and may fill
 * the description from the order held in SingletonSuccessOrder. The close button returns to the
 * main activity, and the share button sends a plain-text link. The presenter is attached in init
 * and detached in onDestroyView, so the two calls must stay paired.
 */
package com.galmevio.shifu.view.fragment.impl

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.Singleton.SingletonSuccessOrder
import com.galmevio.shifu.notification.notification.AlarmReceiver
import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.activity.impl.OrderAcceptedActivity
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.TimeParser
import com.galmevio.shifu.view.utils.constants.Constants

import javax.inject.Inject

class OrderAcceptedFragment : BaseFragment() {
    @Inject
    lateinit var mConstants: Constants

    @SuppressLint("SetTextI18n")
    override fun init(v: View) {
        mOrderAcceptedPresenter.setView(this)

        mOrderAcceptedPresenter.cleanBasket()
        // The reminder is scheduled only when the postpone delay is positive and the review screen
        // type is non-zero; either value at zero skips it.
        if (mConstants.reviewNotifPostpone > 0) {
            if (mConstants.orderReviewScreenType != 0)
                generatePush()
        }
        if (mConstants.showPlacedOrderDeliveryInfo) {
            var date = getString(R.string.fragment_order_accepted_operator) + "\n"

            // The next-day check wins over delivery. Delivery and pickup differ only in their
            // opening text, and both add the formatted order time and the address.
            date += if (SingletonSuccessOrder.getInstance()!!.isNextDay()) {
                getString(R.string.order_post_next_day)
            } else if (SingletonSuccessOrder.getInstance()!!.isDelivery()) {
                (getString(R.string.wait_your_order) + " " + TimeParser.getDateWithDays(SingletonSuccessOrder.getInstance()!!.time) + " " + getString(R.string.on_adress) + " " + SingletonSuccessOrder.getInstance()!!.address)
            } else {
                (getString(R.string.pickup_your_order) + " " + TimeParser.getDateWithDays(SingletonSuccessOrder.getInstance()!!.time) + " " + getString(R.string.on_adress) + " " + SingletonSuccessOrder.getInstance()!!.address)
            }
            mTextDescription.text = date
        }
    }

    // Schedules the review reminder, postponed by the configured number of minutes after the order time.
    private fun generatePush() {
        val alarmManager = activity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notificationIntent = Intent(activity, AlarmReceiver::class.java)
        val reviewPostponeTime = Constants.instance.reviewNotifPostpone
        notificationIntent.putExtra("notificationType", "ordering")

        // The extra is set to "ordering" first and only replaced for type 2, so every other
        // non-zero type sends "ordering".
        if (mConstants.orderReviewScreenType == 2) {
            notificationIntent.putExtra("notificationType", "order_review")
        }
        // The order id extra is left out when it is null, so the receiver must cope without it.
        if (SingletonSuccessOrder.getInstance()!!.orderId != null) {
            notificationIntent.putExtra("order_id", SingletonSuccessOrder.getInstance()!!.orderId)
        }
        // A fixed request code of 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a
        // later order replaces the earlier extras and the pending alarm.
        val broadcast = PendingIntent.getBroadcast(activity, 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Minutes become milliseconds added to the order time, for example 30 minutes gives 30 ×
        // 60 × 1000 = 1,800,000 ms.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, SingletonSuccessOrder.getInstance()!!.time + reviewPostponeTime * 60 * 1000, broadcast)
    }

    @Inject
    lateinit var mOrderAcceptedPresenter: OrderAcceptedPresenter

    @BindView(R.id.textDescription)
    lateinit var mTextDescription: TextView

    override fun inject() {
        App.getComponent().inject(this)
    }

    override fun setLayoutRes(): Int {
        return R.layout.fragment_order_accepted
    }

    @OnClick(
            R.id.closeBtn,
            R.id.shared_with_friends
    )
    fun onClick(v: View) {
        when (v.id) {
            R.id.closeBtn -> {
                // This records which fragment the main activity should open first, before
                // switching to it.
                MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16)
                (activity as OrderAcceptedActivity).startMainActivity()
            }
            R.id.shared_with_friends -> {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                // If the activity is detached, the app name falls back to an empty string.
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.download_app) + " " + (activity?.resources?.getString(R.string.app_name) ?: ""))
                intent.putExtra(Intent.EXTRA_TEXT, Constants.instance.branchLink)
                startActivity(Intent.createChooser(intent, "Share"))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mOrderAcceptedPresenter.unbindView()
    }
}
