/*
 * Runs a Viva Wallet payment in a web page. onCreate creates an order with Basic auth from the
 * merchant id and API key, then loads the checkout page for the returned order code. It then polls
 * that order's transactions every three seconds. The first transaction's status ends the screen
 * once it is paid, error or "X". A failed order creation ends it as error, and the cancel button
 * ends it as CANCELED. One composite holds both subscriptions, and onDestroy disposes it.
 */
package com.galmevio.shifu.epayments.vivawallet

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
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.epayments.finishWithStatus
import com.galmevio.shifu.epayments.pollStatus
import com.galmevio.shifu.epayments.vivawallet.api.IVivaWalletApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.Credentials

/**
 * Viva Wallet smart checkout page; polls the order's transaction and finishes with RESULT_OK and
 * the "status" extra: the transaction StatusId ("F" paid, "E" error, "X" cancelled) or "CANCELED".
 */
class PayVivaWalletActivity : AppCompatActivity() {

    companion object {
        const val STATUS_PAID = "F"
        const val STATUS_ERROR = "E"
        const val STATUS_CANCEL = "CANCELED"

        /**
         * "X" has no named constant, so a cancelled transaction finishes with "X", which differs
         * from the cancel button's "CANCELED".
         */
        private val FINAL_STATUSES = setOf(STATUS_PAID, STATUS_ERROR, "X")
        private const val SUM = "sum"
        private const val MERCHANT_ID = "merchant_id"
        private const val API_KEY = "api_key"
        private const val SOURCE_CODE = "source_code"

        fun newIntent(context: Context, sum: Double, merchantId: String, apiKey: String, sourceCode: String): Intent =
            Intent(context, PayVivaWalletActivity::class.java).putExtra(SUM, sum).putExtra(MERCHANT_ID, merchantId)
                .putExtra(API_KEY, apiKey).putExtra(SOURCE_CODE, sourceCode)
    }

    @Inject
    lateinit var api: IVivaWalletApi

    @BindView(R.id.web_view)
    lateinit var webView: WebView

    private val disposable = RxCompositeDisposable()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_web)
        // Injection fills api before it is used further down in onCreate.
        App.getComponent().inject(this)
        ButterKnife.bind(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()

        // Missing extras become empty strings, so the header is still built.
        val auth = Credentials.basic(intent.getStringExtra(MERCHANT_ID) ?: "", intent.getStringExtra(API_KEY) ?: "")
        // The sum goes in cents, rounded: 0.29 gives 28.999999999999996 before rounding and 29
        // after.
        val order = IVivaWalletApi.Order(Math.round(intent.getDoubleExtra(SUM, 0.0) * 100), intent.getStringExtra(SOURCE_CODE) ?: "")
        disposable.add(api.createOrder(auth, order)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                webView.loadUrl(IVivaWalletApi.URL + "web/checkout?ref=" + result.orderCode)
                // Only the first transaction's status is read. An empty or absent transaction list
                // maps to empty text, which is not final, so the poll goes on.
                val status = api.getTransactions(auth, result.orderCode).subscribeOn(Schedulers.io())
                    .map { it.transactions?.firstOrNull()?.statusId ?: "" }
                disposable.add(pollStatus(3, status, FINAL_STATUSES).subscribe { finishWithStatus(it) })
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
