package com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts

import com.google.gson.annotations.SerializedName

/** One product line of a Poster transaction (dash.getTransactionProducts); numbers as text. */
class Response {
    @SerializedName("product_id")
    var productId: String? = null

    /** The variant (Poster modification) ordered, if any. */
    @SerializedName("modificator_id")
    var modificatorId: String? = null

    @SerializedName("product_name")
    var productName: String? = null

    /** Quantity, e.g. "2" or "0.5". */
    var num: String? = null

    /** Price of one unit. */
    @SerializedName("product_sum")
    var productSum: String? = null

    @SerializedName("payed_sum")
    var payedSum: String? = null
}
