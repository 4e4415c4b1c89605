package com.galmevio.shifu.epayments.unipay.entities

import com.google.gson.annotations.SerializedName

/** UniPay create-order answer; data is null when the order was refused. */
class OrderResponse {
    var data: Data? = null

    class Data {
        /** URL of the payment page. */
        @SerializedName("Checkout")
        var checkout: String? = null

        @SerializedName("UnipayOrderHashID")
        var unipayOrderHashId: String? = null
    }
}
