// Stand-in for the Yandex checkout SDK (not served by any registry); answers unpaid.
// Its screens (CheckoutActivity) end at once with RESULT_CANCELED; only a test can hand back a token
// (RESULT_OK with extra Checkout.EXTRA_PAYMENT_TOKEN).
package ru.yandex.money.android.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object Checkout {
    const val EXTRA_PAYMENT_TOKEN = "ru.yandex.money.android.extra.PAYMENT_TOKEN"

    /** Intent of the tokenization screen (card entry); its result comes to onActivityResult. */
    @JvmStatic
    fun createTokenizeIntent(context: Context, paymentParameters: PaymentParameters, testParameters: TestParameters = TestParameters()) =
        Intent(context, CheckoutActivity::class.java).putExtra("parameters", paymentParameters)

    /** Reads the token out of a RESULT_OK tokenization answer. */
    @JvmStatic
    fun createTokenizationResult(data: Intent) =
        TokenizationResult(requireNotNull(data.getStringExtra(EXTRA_PAYMENT_TOKEN)) { "no payment token" })

    /** Intent of the 3-D Secure page at [url]. */
    @JvmStatic
    fun create3dsIntent(context: Context, url: String) = Intent(context, CheckoutActivity::class.java).putExtra("url", url)
}

/** Payment token to create the payment with on the shop's server. */
class TokenizationResult(val paymentToken: String)

/** Stand-in checkout screen: pays nothing, finishes cancelled. */
class CheckoutActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
