package com.galmevio.shifu.view.utils.constants

/** How the customer pays for an order. */
enum class PaymentMethods {
    CASH, CARD, CASH_OR_CARD, CARD_AT_POINT, CARD_FOR_COURIER
}
