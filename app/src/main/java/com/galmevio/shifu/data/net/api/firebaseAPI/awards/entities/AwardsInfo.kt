package com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities

/** Awards promotion: orders after startDate count; products can be bought for award points. */
class AwardsInfo {
    var startDate = 0L
    var availableAwards: List<AwardInfo> = listOf()
    /** Award points needed per product id. */
    var productsPrices: Map<String, Long>? = null
}
