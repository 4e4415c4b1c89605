package com.galmevio.shifu.domain.model.yandex.createPay

import com.google.gson.annotations.SerializedName

/**
 * Yandex.Kassa confirmation: sent with type and return_url; a payment answer carries the
 * confirmation_url of the 3-D Secure page.
 */
class Confirmation(
    val type: String? = null,
    @SerializedName("return_url") val returnUrl: String? = null
) {
    /** Set only in answers, so a request body leaves it out. */
    @SerializedName("confirmation_url")
    lateinit var confirmationUrl: String
}
