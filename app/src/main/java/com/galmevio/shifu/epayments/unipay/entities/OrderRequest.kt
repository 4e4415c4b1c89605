package com.galmevio.shifu.epayments.unipay.entities

import com.google.gson.annotations.SerializedName

/** UniPay create-order body; orderPrice is in tetri (minor units), hash signs the other fields. */
class OrderRequest {
    @SerializedName("MerchantID")
    var merchantId: String? = null

    @SerializedName("MerchantUser")
    var merchantUser: String? = null

    @SerializedName("MerchantOrderID")
    var merchantOrderId: String? = null

    @SerializedName("OrderName")
    var orderName: String? = null

    @SerializedName("OrderPrice")
    var orderPrice: String? = null

    @SerializedName("Hash")
    var hash: String? = null
}
