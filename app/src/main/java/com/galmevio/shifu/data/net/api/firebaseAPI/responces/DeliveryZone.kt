package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import com.galmevio.shifu.view.utils.constants.PaymentTypes
import com.google.maps.model.LatLng

/** A delivery area (polygon) with its own prices, limits and card payment system. */
class DeliveryZone {
    var name: String? = null
    var coordinates: List<LatLng>? = null
    var delivery = 0.0
    var deliveryFreeLimit = 0.0
    var deliveryLimit = 0.0
    var deliveryItemId: String? = null
    var deliveryInfoText: String? = null
    var cardPaymentSystem: CardPaymentSystem? = null

    /** The gateway the card payment system configures, or null without one. */
    val typeOfPayment: PaymentTypes?
        get() = cardPaymentSystem?.run {
            when {
                yandex != null -> PaymentTypes.YANDEX
                liqPay != null -> PaymentTypes.LIQPAY
                wayForPay != null -> PaymentTypes.WAYFORPAY
                fondy != null -> PaymentTypes.FONDY
                portmone != null -> PaymentTypes.PORTMONE
                uniPay != null -> PaymentTypes.UNIPAY
                vivaWallet != null -> PaymentTypes.VIVAWALLET
                else -> null
            }
        }
}
