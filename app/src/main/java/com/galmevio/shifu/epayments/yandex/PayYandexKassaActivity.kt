/*
 * Runs one payment through the Yandex checkout SDK and hands a status string back to the caller
 * that started it with newIntent. The steps run in a fixed order. First the SDK tokenization
 * screen opens. Its token then goes to api.createPay. If the payment needs confirmation, a 3DS
 * screen opens, after which the status is polled until it is no longer pending. Each step's result
 * arrives through onActivityResult or an Rx subscription, and every outcome ends in
 * returnStatusAndFinish, which finishes the activity. The arguments and the payment id are saved
 * to and restored from the instance state, so a recreated screen can resume at the step it was on.
 */
package com.galmevio.shifu.epayments.yandex

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Yandex
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.model.yandex.createPay.Confirmation
import com.galmevio.shifu.domain.model.yandex.createPay.CreatePay
import com.galmevio.shifu.epayments.yandex.api.IYandexKassaAPI
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Currency
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.yandex.money.android.sdk.Amount
import ru.yandex.money.android.sdk.Checkout
import ru.yandex.money.android.sdk.PaymentMethodType
import ru.yandex.money.android.sdk.PaymentParameters
import ru.yandex.money.android.sdk.TestParameters

class PayYandexKassaActivity : AppCompatActivity() {

    companion object {
        /**
         * The extras written here are read back in onCreate under the same keys.
         */
        fun newIntent(
            context: Context,
            sum: Double,
            title: String,
            subtitle: String,
            phone: String,
            paymentMethodType: PaymentMethodType,
            yandex: Yandex
        ): Intent {
            val intent = Intent(context, PayYandexKassaActivity::class.java)
            intent.putExtra(ARG_SUM, sum)
            intent.putExtra(ARG_TITLE, title)
            intent.putExtra(ARG_SUBTITLE, subtitle)
            intent.putExtra(ARG_PHONE, phone)
            intent.putExtra(ARG_PAYMENT_METHOD_TYPE, paymentMethodType)
            intent.putExtra(ARG_YANDEX, yandex)
            return intent
        }

        /**
         * The status extra holds either a server status taken from a payment response or one of
         * the local DECLINED and CANCELED values.
         */
        const val EXTRA_PAYMENT_STATUS = "status"
        const val STATUS_SUCCEEDED = "succeeded"
        const val STATUS_ERROR = "DECLINED"
        const val STATUS_CANCEL = "CANCELED"

        /**
         * Request codes that onActivityResult uses to tell the 3DS screen apart from the
         * tokenization screen.
         */
        private const val REQUEST_CODE_3DS = 1

        private const val ARG_SUM = "sum"
        private const val ARG_TITLE = "title"
        private const val ARG_SUBTITLE = "subtitle"
        private const val ARG_PHONE = "phone"
        private const val ARG_PAYMENT_METHOD_TYPE = "payment_method_type"
        private const val ARG_YANDEX = "yandex"
        private const val ARG_PAYMENT_ID = "payment_id"

        private const val REQUEST_CODE_TOKENIZE = 2

        /**
         * The package check runs on the io scheduler and its result is delivered on the main
         * thread. It reports only whether the app package is installed.
         */
        fun isGooglePayReadyToPay(context: Context): Single<Boolean> {
            return isAppInstalled(
                context
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        private fun isAppInstalled(context: Context): Single<Boolean> {
            val packageName = "com.google.android.apps.walletnfcrel"
            // Emits whether the Google Pay app is among the installed applications
            return Single.create<Boolean> { emitter ->
                val list = context.packageManager.getInstalledApplications(0)
                    .filter { it.packageName == packageName }
                emitter.onSuccess(list.size > 0)
            }
        }
    }

    /**
     * -1.0 marks a sum that has not been set; the check in onCreate compares against it.
     */
    private var sum: Double = -1.0
    private var title: String? = null
    private var subtitle: String? = null
    private var phone: String? = null
    private var paymentMethodType: PaymentMethodType? = null
    private var yandex: Yandex? = null

    /**
     * The same currency code goes into both the SDK Amount and the CreatePay amount.
     */
    private var currency: String = "RUB"

    private var progressDialog: ProgressDialog? = null
    private var paymentId: String? = null

    private val disposable = RxCompositeDisposable()

    @Inject
    lateinit var api: IYandexKassaAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yandex)

        // Saved state takes priority over the intent, so paymentId, which only the saved state
        // carries, survives recreation.
        val bundle = savedInstanceState ?: intent.extras

        if (bundle != null) {
            sum = bundle.getDouble(ARG_SUM)
            title = bundle.getString(ARG_TITLE)
            subtitle = bundle.getString(ARG_SUBTITLE)
            phone = bundle.getString(ARG_PHONE)
            paymentMethodType = bundle.getSerializable(ARG_PAYMENT_METHOD_TYPE) as PaymentMethodType?
            yandex = bundle.getParcelable(ARG_YANDEX)
            paymentId = bundle.getString(ARG_PAYMENT_ID)
        }

        // This throws IllegalArgumentException only when every listed value is missing; if any one
        // of them is present the check passes, and the !! assertions in beginCheckout then throw
        // for any value that is still null.
        require(
            !(
                yandex?.shopId == null && sum == -1.0 && title == null && subtitle == null && phone == null
                    && paymentMethodType == null && yandex?.secretKey == null && yandex?.mobileSdkKey == null
                )
        )

        // The api must be injected before any result handler runs, including in a recreated
        // instance.
        App.getComponent().inject(this)
        // A recreated screen goes on with the checkout already started: its results come back to it
        if (savedInstanceState == null) beginCheckout()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putDouble(ARG_SUM, sum)
        outState.putString(ARG_TITLE, title)
        outState.putString(ARG_SUBTITLE, subtitle)
        outState.putString(ARG_PHONE, phone)
        outState.putSerializable(ARG_PAYMENT_METHOD_TYPE, paymentMethodType)
        outState.putParcelable(ARG_YANDEX, yandex)
        outState.putString(ARG_PAYMENT_ID, paymentId)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches on the (requestCode, resultCode) pair in order. The last branch matches
        // RESULT_CANCELED for any request code, and any other pair does nothing.
        when (requestCode to resultCode) {
            REQUEST_CODE_TOKENIZE to Activity.RESULT_OK -> handleTokenizationResult(
                data!!
            )
            REQUEST_CODE_3DS to Activity.RESULT_OK -> checkStatus()
            REQUEST_CODE_3DS to Activity.RESULT_FIRST_USER -> returnStatusAndFinish(
                STATUS_ERROR
            )
            requestCode to Activity.RESULT_CANCELED -> returnStatusAndFinish(
                STATUS_CANCEL
            )
        }
    }

    private fun beginCheckout() {
        showProgress()
        // BigDecimal.valueOf goes through Double.toString, so a sum of 199.9 stays 199.9 rather
        // than its binary expansion.
        val paymentParameters = PaymentParameters(
            Amount(BigDecimal.valueOf(sum), Currency.getInstance(currency)),
            title!!,
            subtitle!!,
            yandex?.mobileSdkKey!!,
            yandex?.shopId!!,
            setOf(paymentMethodType!!)
        )
        val testParameters = TestParameters(showLogs = true)
        val intent = Checkout.createTokenizeIntent(this, paymentParameters, testParameters)
        startActivityForResult(intent, REQUEST_CODE_TOKENIZE)
    }

    private fun handleTokenizationResult(data: Intent) {
        showProgress()
        // Reads the payment token that the SDK tokenization screen returned in the result intent.
        val result = Checkout.createTokenizationResult(data)
        val description =
            "Оплата заказа из приложения, Номер телефона клиента:" + " " + phone
        // The amount is sent as sum.toString(), so 150.0 becomes "150.0".
        val createPay = CreatePay(
            result.paymentToken,
            com.galmevio.shifu.domain.model.yandex.createPay.Amount(
                sum.toString(),
                currency
            ),
            Confirmation(
                "redirect",
                "https://www.merchant-website.com/return_url"
            ), true, description
        )

        // A new random UUID string is created for each createPay call.
        disposable.add(api.createPay(UUID.randomUUID().toString(), createPay).subscribe(
            { payment ->
                hideProgress()
                // Kept (and saved with the state) for checkStatus after 3DS, which asserts it is non-null.
                this@PayYandexKassaActivity.paymentId = payment.id

                // A succeeded payment finishes at once, a payment with a confirmation opens the
                // 3DS screen, and anything else is reported as DECLINED.
                when {
                    payment.status == STATUS_SUCCEEDED -> {
                        returnStatusAndFinish(payment.status)
                    }
                    payment.confirmation != null -> {
                        val intent =
                            Checkout.create3dsIntent(
                                this@PayYandexKassaActivity,
                                payment.confirmation.confirmationUrl
                            )
                        startActivityForResult(
                            intent,
                            REQUEST_CODE_3DS
                        )
                    }
                    else -> {
                        returnStatusAndFinish(STATUS_ERROR)
                    }
                }
            },
            { e ->
                AppLogger.e(e)
                AppLogger.toCrashlytics(e)
                returnStatusAndFinish(STATUS_ERROR)
            }
        ))
    }

    /**
     * Calls api.checkStatus once a second and drops each "pending" answer; the first other status
     * is returned. If no such status arrives within 15 seconds, timeout raises an error, which is
     * reported as DECLINED.
     */
    private fun checkStatus() {
        showProgress()
        disposable.add(Observable.interval(1, TimeUnit.SECONDS).subscribeOn(
            Schedulers.io()
        ).flatMap {
            // Relies on paymentId having been set in handleTokenizationResult or restored from the
            // saved state.
            api.checkStatus(paymentId!!)
                .map { it.status }
                .toObservable()
        }
            .filter { it != "pending" }
            .timeout(15, TimeUnit.SECONDS)
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                { status ->
                    disposable.dispose()
                    returnStatusAndFinish(status)
                },
                { e ->
                    AppLogger.e(e)
                    AppLogger.toCrashlytics(e)
                    returnStatusAndFinish(STATUS_ERROR)
                }
            ))
    }

    private fun showProgress() {
        // Creates and shows a dialog only if none exists, so a second call while one is showing
        // does nothing.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog?.setTitle(R.string.please_wait)
            progressDialog?.setMessage(getString(R.string.loadings))
            progressDialog?.setCancelable(false)
            progressDialog?.show()
        }
    }

    private fun hideProgress() {
        // Clearing the reference lets the next showProgress create a fresh dialog.
        progressDialog?.cancel()
        progressDialog = null
    }

    private fun returnStatusAndFinish(status: String) {
        hideProgress()
        val intent = Intent()
        intent.putExtra(EXTRA_PAYMENT_STATUS, status)
        // The result code is always RESULT_OK, even for cancel and error, so callers must read
        // EXTRA_PAYMENT_STATUS to learn the outcome.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
