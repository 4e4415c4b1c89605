package com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities

/** A user's award points balance and per-award progress. */
class UserAwardsInfo {
    var balance = 0
    var counts: MutableList<UserAwardInfo> = mutableListOf()
}
