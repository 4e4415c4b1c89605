// Stand-in for the Yandex checkout SDK (not served by any registry); answers unpaid.
package ru.yandex.money.android.sdk

import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

/** Sum to pay. */
class Amount(val value: BigDecimal, val currency: Currency) : Serializable
