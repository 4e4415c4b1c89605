package com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities

/** How many times a user earned an award, and the date of the last order counted for it. */
class UserAwardInfo(var id: String = "", var type: String = "") {
    var count = 0
    var lastUsedOrderDate = 0L
}
