/*
 * Runs one card payment in a web page. onCreate creates the payment from the intent's key, sum and
 * description, then loads the returned page. It then polls the payment every three seconds until
 * it reports success or error. Each outcome the code decides goes through finishWithStatus, so the
 * caller gets RESULT_OK and reads the result from the status extra. All subscriptions share one
 * composite that onDestroy disposes, which stops the poll once the screen ends.
 */
package com.galmevio.shifu.epayments.clever

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.epayments.clever.api.ICleverApi
import com.galmevio.shifu.epayments.finishWithStatus
import com.galmevio.shifu.epayments.pollStatus
import com.github.salomonbrys.kodein.instance
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Clever payment page; polls the payment and finishes with RESULT_OK and the "status" extra:
 * "success", "error" or "canceled".
 */
class PayCleverActivity : AppCompatActivity() {

    companion object {
        const val STATUS_SUCCESS = "success"
        const val STATUS_ERROR = "error"
        const val STATUS_CANCEL = "canceled"

        private const val SUM = "sum"
        private const val KEY = "merchant_key"
        private const val DESCRIPTION = "description"

        /**
         * Puts the sum as a double, the merchant key and the description into extras; onCreate
         * reads them back with empty or zero defaults when they are absent.
         */
        fun newIntent(context: Context, sum: Double, merchantKey: String, description: String): Intent =
            Intent(context, PayCleverActivity::class.java).putExtra(SUM, sum).putExtra(KEY, merchantKey)
                .putExtra(DESCRIPTION, description)
    }

    @BindView(R.id.web_view)
    lateinit var webView: WebView

    private val api: ICleverApi = KodeinX.kodein.instance()
    private val disposable = RxCompositeDisposable()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_web)
        ButterKnife.bind(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()

        val key = intent.getStringExtra(KEY) ?: ""
        // The sum is sent in minor units and rounded rather than truncated: 0.29 times 100 is
        // 28.999999999999996 as a double, which rounds to 29.
        disposable.add(api.createPayment(key, Math.round(intent.getDoubleExtra(SUM, 0.0) * 100), intent.getStringExtra(DESCRIPTION) ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ payment ->
                val url = payment.url
                // A created payment without a page URL cannot be paid, so it ends at once as
                // error.
                if (url.isNullOrEmpty()) finishWithStatus(STATUS_ERROR) else {
                    webView.loadUrl(url)
                    // The status call is built on the payment id from the create answer. A missing
                    // status maps to empty text, which is not final, so the poll goes on.
                    val status = api.getPayment(payment.id, key).subscribeOn(Schedulers.io()).map { it.status ?: "" }
                    disposable.add(pollStatus(3, status, setOf(STATUS_SUCCESS, STATUS_ERROR)).subscribe { finishWithStatus(it) })
                }
            }, { e ->
                AppLogger.e(e)
                finishWithStatus(STATUS_ERROR)
            }))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    @OnClick(R.id.btn_cancel)
    fun onBtnCancelClick() = finishWithStatus(STATUS_CANCEL)
}
