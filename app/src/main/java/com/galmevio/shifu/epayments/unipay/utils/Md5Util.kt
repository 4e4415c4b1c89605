package com.galmevio.shifu.epayments.unipay.utils

import com.galmevio.shifu.epayments.unipay.entities.OrderRequest
import com.galmevio.shifu.epayments.unipay.entities.StatusRequest
import java.security.MessageDigest

/** UniPay Hash: lower-case hex MD5 of the secret key and the request's fields, joined by '|'. */
object Md5Util {
    fun md5(r: OrderRequest, secretKey: String) =
        hex(secretKey, r.merchantId, r.merchantUser, r.merchantOrderId, r.orderPrice, r.orderName)

    fun md5(r: StatusRequest, secretKey: String) = hex(secretKey, r.merchantId, r.transactionId)

    private fun hex(vararg parts: String?) = MessageDigest.getInstance("MD5")
        .digest(parts.joinToString("|").toByteArray()).joinToString("") { "%02x".format(it) }
}
