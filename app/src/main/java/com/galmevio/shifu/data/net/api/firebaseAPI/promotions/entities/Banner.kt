package com.galmevio.shifu.data.net.api.firebaseAPI.promotions.entities

/** A promotion banner image; without spotId it shows in every city. */
class Banner {
    var id = 0L
    var name: String? = null
    var url: String? = null
    var spotId: String? = null
}
