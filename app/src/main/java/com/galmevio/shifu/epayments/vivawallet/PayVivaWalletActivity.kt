package com.galmevio.shifu.epayments.vivawallet

import android.annotation.SuppressLint
import android.app.Activity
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
import com.galmevio.shifu.epayments.vivawallet.api.IVivaWalletApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Credentials

/**
 * Viva Wallet smart checkout page; polls the order's transaction and finishes with RESULT_OK and
 * EXTRA_PAYMENT_STATUS: the transaction StatusId ("F" paid, "E" error, "X" cancelled) or "CANCELED".
 */
class PayVivaWalletActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_PAYMENT_STATUS = "status"
        const val STATUS_PAID = "F"
        const val STATUS_ERROR = "E"
        const val STATUS_CANCEL = "CANCELED"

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
        App.getComponent().inject(this)
        ButterKnife.bind(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()

        val auth = Credentials.basic(intent.getStringExtra(MERCHANT_ID) ?: "", intent.getStringExtra(API_KEY) ?: "")
        val order = IVivaWalletApi.Order(Math.round(intent.getDoubleExtra(SUM, 0.0) * 100), intent.getStringExtra(SOURCE_CODE) ?: "")
        disposable.add(api.createOrder(auth, order)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                webView.loadUrl(IVivaWalletApi.URL + "web/checkout?ref=" + result.orderCode)
                pollStatus(auth, result.orderCode)
            }, { e ->
                AppLogger.e(e)
                finishWith(STATUS_ERROR)
            }))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    @OnClick(R.id.btn_cancel)
    fun onBtnCancelClick() = finishWith(STATUS_CANCEL)

    private fun pollStatus(auth: String, orderCode: Long) {
        val transactions = api.getTransactions(auth, orderCode).subscribeOn(Schedulers.io())
        disposable.add(Observable.interval(3, TimeUnit.SECONDS)
            .flatMapMaybe { transactions.toMaybe().onErrorComplete() }
            .map { it.transactions?.firstOrNull()?.statusId ?: "" }
            .filter { it in FINAL_STATUSES }
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { finishWith(it) })
    }

    private fun finishWith(status: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PAYMENT_STATUS, status))
        finish()
    }
}
