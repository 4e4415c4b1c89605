package com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities

/**
 * An award rule. info by type: "min_sum" - minimum order sum, "frequency" - orders per week,
 * "category" - category id, "multiple" - every n-th order.
 */
class AwardInfo {
    var id = ""
    var type = ""
    var info = ""
}
