/*
 * Collects a rating of a placed order and ends on the main screen. send reads three star ratings
 * and a suggestion text and refuses when all ratings are zero. Otherwise it writes the estimate
 * under a new child key for the user's phone. It then waits for the first Constants value to
 * decide whether to also post the message through the poster API. Success and failure of that last
 * step both lead to openMain, and onDestroy disposes any pending subscription.
 */
package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.model.shifu.firebaseModel.EstimateOrder
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants
import com.google.firebase.database.DatabaseReference
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Estimate of a placed order (opened from the "ordering" notification): stored under
 * "orderReviews/<phone>" and, when configured, sent to the restaurant's Telegram chat.
 */
class EstimateActivity : BaseActivity(AppCompatActivity()) {
    @Inject
    lateinit var mDatabase: DatabaseReference
    @Inject
    lateinit var mConstants: Flowable<Constants>
    @Inject
    lateinit var mApiPosterObservers: APIInterfacePoster

    private val disposables = RxCompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_estimate)
        App.getComponent().inject(this)
        findViewById<View>(R.id.btn_close).setOnClickListener { openMain() }
        findViewById<View>(R.id.btn_send_estimate).setOnClickListener { send() }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * The float rating is truncated, so 3.5 stars counts as 3 and half a star counts as 0.
     */
    private fun rating(id: Int) = findViewById<RatingBar>(id).rating.toInt()

    private fun send() {
        val estimate = EstimateOrder().apply {
            SushiQuality = rating(R.id.rb_estimate_food)
            Courier = rating(R.id.rb_estimate_courier)
            CallCenter = rating(R.id.rb_estimate_call_center)
            Suggestions = findViewById<EditText>(R.id.et_estimate_suggestions).text.toString().trim()
        }
        // Sending is blocked only when all three ratings are zero; the suggestions may be empty.
        if (estimate.SushiQuality == 0 && estimate.Courier == 0 && estimate.CallCenter == 0) {
            Toast.makeText(this, R.string.add_review_rate_it, Toast.LENGTH_SHORT).show()
            return
        }
        val phone = App.getComponent().preferencesManager.userNumber ?: ""
        // push creates a fresh child key for each estimate, so repeat reviews from one phone add
        // entries instead of overwriting; the write is not awaited before navigation.
        mDatabase.child("orderReviews").child(TextHelper.formatPhoneNumber(phone)).push().setValue(estimate)
        val msg = getString(R.string.estimate_message, intent.getStringExtra("order_id") ?: "", phone,
            estimate.SushiQuality, estimate.Courier, estimate.CallCenter, estimate.Suggestions)
        // firstOrError takes one Constants value; a stream that ends empty becomes an error and
        // still reaches openMain.
        disposables.add(mConstants.firstOrError()
            .flatMap { c ->
                val chat = c.telegramSettings?.id
                if (chat != null && c.isSendTelegramMessage) mApiPosterObservers.sendOrderTelegram(msg, chat).map { true }
                else io.reactivex.Single.just(false)
            }
            .subscribe({ openMain() }, { e -> AppLogger.e(e); openMain() }))
    }

    private fun openMain() = runActivity(MainActivity::class.java, true)
}
