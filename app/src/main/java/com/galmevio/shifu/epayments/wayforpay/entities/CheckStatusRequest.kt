package com.galmevio.shifu.epayments.wayforpay.entities

/** WayForPay CHECK_STATUS request for one order. */
class CheckStatusRequest {
    val transactionType = "CHECK_STATUS"
    var merchantAccount: String? = null
    var orderReference: String? = null
    var merchantSignature: String? = null
    val apiVersion = 1

    /** "merchantAccount;orderReference", the text signed with HMAC-MD5. */
    fun toMerchantSignatureString() = "$merchantAccount;$orderReference"
}
