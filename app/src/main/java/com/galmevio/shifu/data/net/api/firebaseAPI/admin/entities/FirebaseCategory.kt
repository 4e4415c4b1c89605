/*
 * Gson target for one category child; spots may arrive as list or object.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities

data class FirebaseCategory(
        val icon: String,
        val name: Map<String, String>,
        val spots: MutableMap<String, Spot>?
) {
    data class Spot(
            val visible: String
    )
}
