// Stand-in for the Yandex checkout SDK (not served by any registry); answers unpaid.
package ru.yandex.money.android.sdk

/** Ways to pay offered by the checkout screen. */
enum class PaymentMethodType { YANDEX_MONEY, BANK_CARD, SBERBANK, GOOGLE_PAY }
