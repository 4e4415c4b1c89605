/*
 * Gson target for one child of products; the nullable fields may be absent from stored data, and
 * spots may arrive as list or object.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities

import com.google.gson.annotations.SerializedName

data class FirebaseProduct(
        val name: Map<String, String>,
        val photo: String?,
        val menuCategoryId: String?,
        val order: Int?,
        val spots: MutableMap<String, Spot>?,
        val description: MutableMap<String, String>?
) {
    data class Spot(
            @SerializedName(value = "spot_id", alternate = ["spotId"])
            val spotId: String,
            val price: String,
            val visible: String
    )
}
