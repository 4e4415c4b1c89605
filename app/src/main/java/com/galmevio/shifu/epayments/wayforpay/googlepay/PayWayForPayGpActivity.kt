/*
 * Shows a WayForPay payment page in a WebView and returns the outcome. newIntent puts the amount,
 * login, secret key and description into extras. onCreate signs an order from them, posts it as
 * the Google Pay form and loads the HTML answer. It then hands pollStatus the order's CHECK_STATUS
 * call and finishes with whatever status that emits. The cancel button, a failed post or an error
 * finishes with Cancel or Error instead.
 */
package com.galmevio.shifu.epayments.wayforpay.googlepay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.epayments.finishWithStatus
import com.galmevio.shifu.epayments.pollStatus
import com.galmevio.shifu.epayments.wayforpay.WayForPay
import com.galmevio.shifu.epayments.wayforpay.WayForPayInterface
import com.galmevio.shifu.epayments.yandex.PayYandexKassaActivity
import javax.inject.Inject

/**
 * WayForPay payment page with Google Pay offered; polls CHECK_STATUS and finishes with RESULT_OK and
 * the "status" extra: the final transactionStatus ("Approved", "Pending", "Declined"...), "Cancel" or "Error".
 */
class PayWayForPayGpActivity : AppCompatActivity() {

    companion object {
        const val STATUS_CANCEL = "Cancel"
        const val STATUS_ERROR = "Error"

        /**
         * These are handed to pollStatus with the CHECK_STATUS results; a missing
         * transactionStatus is mapped to "" in onCreate, and "" equals none of them.
         */
        private val FINAL_STATUSES = setOf("Approved", "Pending", "Declined", "Expired", "Refunded", "Voided")
        private const val SUM = "sum"
        private const val LOGIN = "merchant_login"
        private const val SECRET = "merchant_secret_key"
        private const val DESCRIPTION = "description"

        @JvmStatic
        fun newIntent(context: Context, sum: Double, merchantLogin: String, merchantSecretKey: String, description: String) =
            Intent(context, PayWayForPayGpActivity::class.java)
                .putExtra(SUM, sum).putExtra(LOGIN, merchantLogin)
                .putExtra(SECRET, merchantSecretKey).putExtra(DESCRIPTION, description)

        /** Whether Google Pay can be offered (its app is installed); answered on the main thread. */
        @JvmStatic
        fun isReadyToPay(context: Context) = PayYandexKassaActivity.isGooglePayReadyToPay(context)
    }

    @Inject
    lateinit var mWayForPayApi: WayForPayInterface

    private lateinit var webView: WebView
    private val disposable = RxCompositeDisposable()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_web)
        App.getComponent().inject(this)
        webView = findViewById(R.id.web_view)
        findViewById<android.view.View>(R.id.btn_cancel).setOnClickListener { finishWithStatus(STATUS_CANCEL) }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()

        // The !! makes a missing secret or login throw here; a missing sum becomes 0.0 and a
        // missing description becomes "", so an order is still built.
        val secret = intent.getStringExtra(SECRET)!!
        val body = WayForPay.createBody(this, intent.getDoubleExtra(SUM, 0.0), intent.getStringExtra(LOGIN)!!,
            secret, intent.getStringExtra(DESCRIPTION) ?: "")
        disposable.add(mWayForPayApi.pay(body.toRequestBodyWithGp()).subscribe({ r ->
            val page = r.body()
            if (r.isSuccessful && page != null) {
                // The base URL is the URL of the request that produced this response, so relative
                // links and scripts in the page resolve against the payment host.
                webView.loadDataWithBaseURL(r.raw().request().url().toString(), page.string(), "text/html", "UTF-8", null)
                // Polling starts only once a page is shown, and it signs the same order reference
                // that createBody generated, so it asks about this payment.
                val status = mWayForPayApi.checkStatus(WayForPay.checkStatusRequest(body, secret)).map { it.transactionStatus ?: "" }
                disposable.add(pollStatus(2, status, FINAL_STATUSES).subscribe { finishWithStatus(it) })
            } else finishWithStatus(STATUS_ERROR)
        }, { e ->
            AppLogger.e(e)
            finishWithStatus(STATUS_ERROR)
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops both the pay call and the polling, so neither can call finishWithStatus
        // after the activity is destroyed.
        disposable.dispose()
    }
}
