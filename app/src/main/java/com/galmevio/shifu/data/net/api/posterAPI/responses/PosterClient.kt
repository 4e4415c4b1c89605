package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.SerializedName

/** A Poster client (clients.getClients); bonus is in minor currency units, numbers as text. */
class PosterClient(
    @SerializedName("client_id") val clientId: String?,
    val firstname: String?,
    val lastname: String?,
    val phone: String?,
    val email: String?,
    val birthday: String?,
    @SerializedName("card_number") val cardNumber: String?,
    val bonus: String?,
    @SerializedName("discount_per") val discountPer: String?,
    @SerializedName("client_groups_id") val groupId: String?,
    @SerializedName("client_groups_discount") val groupDiscount: String?,
    val country: String?
)
