// Stand-in for the Yandex checkout SDK (not served by any registry); answers unpaid.
package ru.yandex.money.android.sdk

import java.io.Serializable

/** Debug options of the checkout screen. */
class TestParameters(val showLogs: Boolean = false) : Serializable
