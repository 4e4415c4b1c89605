/*
 * Runs a LiqPay checkout in a web page. onCreate builds the checkout parameters, signs them with
 * the shop's keys and posts them as a form to the checkout page. It then polls the order's status
 * every three seconds with a signed status request. The first status in the final set ends the
 * screen through finishWithStatus, and the cancel button ends it as canceled. The order id links
 * the page and the poll, so it is kept across recreation, and onDestroy disposes the poll.
 */
package com.galmevio.shifu.epayments.liqpay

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
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.CardPaymentSystem
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.epayments.finishWithStatus
import com.galmevio.shifu.epayments.pollStatus
import com.galmevio.shifu.epayments.liqpay.api.ILiqPayApi
import com.github.salomonbrys.kodein.instance
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.net.URLEncoder
import java.util.Locale

/**
 * LiqPay checkout page; polls the order status and finishes with RESULT_OK and the "status" extra:
 * a final LiqPay status ("success", "wait_accept", "failure", "reversed") or "canceled".
 */
class PayLiqPayActivity : AppCompatActivity() {

    companion object {
        const val STATUS_CANCEL = "canceled"

        private const val DATA = "data"
        private const val ORDER_ID = "order_id"
        private const val CHECKOUT_URL = "https://www.liqpay.ua/api/3/checkout"
        private val FINAL_STATUSES = setOf(ILiqPayApi.STATUS_SUCCESS, ILiqPayApi.STATUS_WAIT_ACCEPT,
            ILiqPayApi.STATUS_FAILURE, ILiqPayApi.STATUS_REVERSED)

        fun newIntent(context: Context, data: Data): Intent =
            Intent(context, PayLiqPayActivity::class.java).putExtra(DATA, data)
    }

    /** What to pay: the shop's keys, the customer's phone, the sum (UAH) and the order text. */
    class Data(val paymentSystem: CardPaymentSystem.LiqPay, val phone: String, val sum: Double, val description: String) :
        Serializable

    @BindView(R.id.web_view)
    lateinit var webView: WebView

    private val api: ILiqPayApi = KodeinX.kodein.instance()
    private val disposable = RxCompositeDisposable()
    private lateinit var orderId: String

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_web)
        ButterKnife.bind(this)

        val data = intent.getSerializableExtra(DATA) as Data
        val keys = data.paymentSystem
        // Reuses the id saved by onSaveInstanceState when the activity is recreated, so the page
        // is posted again for the same order and the poll keeps asking about it; a fresh id would
        // start a second order. New ids are the current time in milliseconds.
        orderId = savedInstanceState?.getString(ORDER_ID) ?: "${System.currentTimeMillis()}"
        // Any device language other than English gets the Ukrainian page.
        val language = if (Locale.getDefault().language == "en") "en" else "uk"
        // The sum is rounded to two decimals first: 10.456 becomes 1045.6, rounds to 1046, and is
        // sent as 10.46.
        val params = ILiqPayApi.createCheckoutParams(keys.publicKey, orderId, data.phone,
            Math.round(data.sum * 100) / 100.0, data.description, language)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        // Base64 text can hold '+', '/' and '=', which a form body would misread, so data and
        // signature are URL-encoded before being joined into the POST body.
        webView.postUrl(CHECKOUT_URL, ("data=" + encode(ILiqPayApi.createBase64Data(params))
                + "&signature=" + encode(ILiqPayApi.createSignature(params, keys.privateKey))).toByteArray())

        val statusParams = ILiqPayApi.createCheckStatusParams(keys.publicKey, orderId)
        val status = api.checkStatus(ILiqPayApi.createBase64Data(statusParams),
            ILiqPayApi.createSignature(statusParams, keys.privateKey)).subscribeOn(Schedulers.io()).map { it.status ?: "" }
        // "error" is also the answer for an order not paid yet, so only other final statuses end the wait
        disposable.add(pollStatus(3, status, FINAL_STATUSES).subscribe { finishWithStatus(it) })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ORDER_ID, orderId)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    @OnClick(R.id.btn_cancel)
    fun onBtnCancelClick() = finishWithStatus(STATUS_CANCEL)

    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8")
}
