// Stand-in for the Yandex checkout SDK (not served by any registry); answers unpaid.
package ru.yandex.money.android.sdk

import java.io.Serializable

/** What the checkout screen shows and which shop it pays. */
class PaymentParameters(
    val amount: Amount,
    val title: String,
    val subtitle: String,
    val clientApplicationKey: String,
    val shopId: String,
    val paymentMethodTypes: Set<PaymentMethodType>
) : Serializable
