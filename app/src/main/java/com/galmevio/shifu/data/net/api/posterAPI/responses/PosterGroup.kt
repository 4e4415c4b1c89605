package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.SerializedName

/** A Poster client group (clients.getGroups), the app's loyalty level. */
class PosterGroup(
    @SerializedName("client_groups_id") val id: String,
    @SerializedName("client_groups_name") val name: String?,
    @SerializedName("client_groups_discount") val discount: String?
)
