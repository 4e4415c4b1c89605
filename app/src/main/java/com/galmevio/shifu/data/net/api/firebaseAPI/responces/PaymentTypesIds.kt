package com.galmevio.shifu.data.net.api.firebaseAPI.responces

/** Server-side payment type ids for each payment method. */
class PaymentTypesIds {
    var cashPaymentId = ""
    var cardPaymentId = ""
    var cardAtPointPaymentId = ""
    var cardCourierPaymentId = ""
    var bonusPaymentId = ""
}
