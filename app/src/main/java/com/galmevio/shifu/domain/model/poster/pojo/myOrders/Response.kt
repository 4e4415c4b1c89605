package com.galmevio.shifu.domain.model.poster.pojo.myOrders

import com.google.gson.annotations.SerializedName

/** A Poster transaction of the client (dash.getTransactions). */
class Response {
    @SerializedName("transaction_id")
    var transactionId: String? = null

    @SerializedName("spot_id")
    var spotId: String? = null
}
