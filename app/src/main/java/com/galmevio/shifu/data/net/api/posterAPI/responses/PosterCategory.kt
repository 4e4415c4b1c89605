package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.SerializedName

/** A Poster menu category (menu.getCategories). */
class PosterCategory(
    @SerializedName("category_id") val id: String,
    @SerializedName("category_name") val name: String?,
    @SerializedName("category_hidden") val hidden: String?
)
