/*
 * Runs a UniPay card payment inside a WebView and returns its outcome to the caller as an activity
 * result. newIntent packs the sum, merchant id and secret key. onCreate restores them, injects the
 * API and calls beginCheckout, which creates an order and loads its checkout page. The
 * WebViewClient watches page URLs to notice when a card challenge has finished, and then
 * checkStatus polls the order status. Each exit path, including cancel, goes through
 * returnStatusAndFinish, which sets RESULT_OK with the status string in EXTRA_PAYMENT_STATUS.
 */
package com.galmevio.shifu.epayments.unipay

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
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
import com.galmevio.shifu.epayments.unipay.api.IUniPayApi
import com.galmevio.shifu.epayments.unipay.entities.OrderRequest
import com.galmevio.shifu.epayments.unipay.entities.OrderResponse
import com.galmevio.shifu.epayments.unipay.entities.StatusRequest
import com.galmevio.shifu.epayments.unipay.utils.Md5Util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PayUniPayActivity : AppCompatActivity() {

    companion object {

        const val STATUS_COMPLETED = "COMPLETED"
        const val STATUS_CANCEL = "CANCELED"
        const val STATUS_ERROR = "DECLINED"
        /**
         * Result extra key; its value is one of the three status constants above.
         */
        const val EXTRA_PAYMENT_STATUS = "status"

        private const val SUM = "sum"
        private const val SECRET_KEY = "secret_key"
        private const val MERCHANT_ID = "merchant_id"

        fun newIntent(
                context: Context,
                sum: Double,
                merchantId: Int,
                secretKey: String
        ) = Intent(context, PayUniPayActivity::class.java).apply {
            putExtra(SUM, sum)
            putExtra(SECRET_KEY, secretKey)
            putExtra(MERCHANT_ID, merchantId)
        }
    }

    @Inject
    lateinit var api: IUniPayApi

    @BindView(R.id.web_view)
    lateinit var webView: WebView

    private val disposable = RxCompositeDisposable()
    private var secretKey: String? = null

    private var sum = -1.0
    private var merchantId = -1

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unipay)

        // Saved state takes precedence over the launch extras, so values written by
        // onSaveInstanceState survive recreation.
        val bundle = savedInstanceState ?: intent.extras
        bundle?.run {
            sum = getDouble(SUM)
            secretKey = getString(SECRET_KEY)
            merchantId = getInt(MERCHANT_ID)
        }

        // Throws IllegalArgumentException when the bundle was null or left a -1 marker or a null
        // key in place.
        require(merchantId != -1 && sum != -1.0
                && secretKey != null)

        App.getComponent().inject(this)
        ButterKnife.bind(this)
        beginCheckout()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(MERCHANT_ID, merchantId)
        outState.putString(SECRET_KEY, secretKey)
        outState.putDouble(SUM, sum)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    @OnClick(R.id.btn_cancel)
    fun onBtnCancelClick() {
        returnStatusAndFinish(STATUS_CANCEL)
    }

    private fun beginCheckout() {

        // Seconds since the epoch serve as user, order id and name, so two checkouts started
        // within the same second share an id.
        val orderId = (System.currentTimeMillis() / 1000).toString()

        showProgress()

        val order = OrderRequest().apply {
            merchantId = this@PayUniPayActivity.merchantId.toString()
            merchantUser = orderId
            merchantOrderId = orderId
            orderName = orderId
            // Price goes out in minor units, so a sum of 12.34 becomes 1234; rounding absorbs
            // floating error such as 12.339999.
            orderPrice = Math.round(sum * 100).toString()
            // The hash is set last, after the other order fields, because Md5Util receives the
            // filled order.
            hash = Md5Util.md5(this, secretKey!!)
        }

        disposable.add(api.createCheckout(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    showWebPage(response)
                }, { e ->
                    AppLogger.e(e)
                    AppLogger.toCrashlytics(e)
                    returnStatusAndFinish(STATUS_ERROR)
                }))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showWebPage(response: OrderResponse) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {}
        webView.webViewClient = object : WebViewClient() {

            // Set once the card challenge page has been opened
            var challengeOpened: Boolean = false

            override fun onPageFinished(view: WebView, url: String) {

            }

            // The status check runs only when the handler page starts after the challenge page was
            // seen. Resetting the flag prevents a second poll if that page loads again. Reaching
            // the in-app page prefix hides the progress shown by beginCheckout.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

                if (challengeOpened && url.startsWith("https://ecommerce.ufc.ge/ecomm2/ClientHandler")) {
                    challengeOpened = false
                    showProgress()
                    checkStatus(response)
                }
                if (url.startsWith("https://acs.tbcbank.ge/Challenge")) {
                    challengeOpened = true
                }
                if (url.startsWith("https://www.unipay.com/inapp?id=")) {
                    hideProgress()
                }
            }
        }
        // Without checkout data there is no page to load, so the payment ends as DECLINED.
        if (response.data != null) {
            webView.loadUrl(response.data!!.checkout)
        } else {
            returnStatusAndFinish(STATUS_ERROR)
        }
    }

    private fun checkStatus(response: OrderResponse) {

        val request = StatusRequest().apply {
            merchantId = this@PayUniPayActivity.merchantId.toString()
            // response.data was checked non-null in showWebPage before the page that triggers this
            // call could load.
            transactionId = response.data!!.unipayOrderHashId
            hash = Md5Util.md5(this, secretKey!!)
        }

        // A Single that sends one status request each time it is subscribed; every interval tick
        // below subscribes to it again.
        val status = api.checkStatus(request).map { it.data.status }
        // Poll the status until a final one arrives or the timeout expires
        disposable.add(Observable
                .interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap { status.toObservable() }
                .filter { it == STATUS_COMPLETED || it == STATUS_ERROR }
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s ->
                    disposable.dispose()
                    // Disposing first stops the interval, so no further requests or results arrive
                    // while the activity finishes.
                    returnStatusAndFinish(s)
                }, { e ->
                    AppLogger.e(e)
                    AppLogger.toCrashlytics(e)
                    // A timeout arrives here as an error, so ten seconds without a COMPLETED or
                    // DECLINED reply ends as DECLINED.
                    returnStatusAndFinish(STATUS_ERROR)
                }))
    }

    private fun showProgress() {
        // Keeps at most one dialog; calls made while one is showing do nothing.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this).apply {
                setTitle(R.string.please_wait)
                setMessage(getString(R.string.loadings))
                setCancelable(false)
                show()
            }
        }
    }

    private fun hideProgress() {
        progressDialog?.cancel()
        progressDialog = null
    }

    private fun returnStatusAndFinish(status: String) {
        hideProgress()
        webView.stopLoading()
        // RESULT_OK is used for every outcome, including cancel and error, so callers must read
        // the status extra to tell them apart.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(EXTRA_PAYMENT_STATUS, status)
        })
        finish()
    }


}
