package com.galmevio.shifu.domain.model.yandex.createPay

import com.google.gson.annotations.SerializedName

/** Body of Yandex.Kassa POST payments, paid with a tokenized card. */
class CreatePay(
    @SerializedName("payment_token") val paymentToken: String?,
    val amount: Amount,
    val confirmation: Confirmation,
    /** True to capture at once, false to hold the money until confirmPay. */
    val capture: Boolean,
    val description: String
)
