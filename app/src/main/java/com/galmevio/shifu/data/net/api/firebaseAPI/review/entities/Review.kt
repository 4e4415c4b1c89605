package com.galmevio.shifu.data.net.api.firebaseAPI.review.entities

import java.io.Serializable

/** A product review; timestamp is in seconds. */
class Review : Serializable {
    var rating = 0
    var textReview = ""
    var timestamp = 0L
    var name: String? = null
    var phone: String? = null
}
