package com.galmevio.shifu.data.net.api.firebaseAPI.responces

/**
 * A promo code or first-order gift. type: 1 - product (parameter is its id), 2 - percent discount,
 * 3 - fixed sum discount (parameter is the number).
 */
class Gift {
    var id = ""
    var type = 0
    var parameter = ""
    var description: String? = null
    var available = false
    var beginDate = 0L
    var endDate = 0L
    var orderLimit = 0.0
    var useOneTime = false
    var useDiscountIds = false
    var discountId: String? = null
    /** Phone numbers that already used the code. */
    var clientsUsed: Map<String, Boolean> = mapOf()
}
