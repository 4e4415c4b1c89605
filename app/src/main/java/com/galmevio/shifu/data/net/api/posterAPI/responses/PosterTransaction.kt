package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.SerializedName

/** A Poster transaction (dash.getTransactions); sums in minor units, status 1 open, 2 closed, 3 removed. */
class PosterTransaction(
    @SerializedName("transaction_id") val id: String,
    @SerializedName("spot_id") val spotId: String?,
    @SerializedName("date_start") val dateStart: String?,
    @SerializedName("payed_sum") val payedSum: String?,
    val status: String?
)
