package com.galmevio.shifu.epayments.unipay.entities

import com.google.gson.annotations.SerializedName

/** UniPay order status body; hash signs the other fields. */
class StatusRequest {
    @SerializedName("MerchantID")
    var merchantId: String? = null

    @SerializedName("UnipayOrderHashID")
    var transactionId: String? = null

    @SerializedName("Hash")
    var hash: String? = null
}
