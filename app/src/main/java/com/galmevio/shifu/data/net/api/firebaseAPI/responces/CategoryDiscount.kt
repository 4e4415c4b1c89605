package com.galmevio.shifu.data.net.api.firebaseAPI.responces

/** Discount for products of the listed categories on one order type ("DELIVERY" or "PICKUP"). */
class CategoryDiscount {
    var orderType: String? = null
    var discountId: String? = null
    var discountPercent = 0.0
    var categoriesIds: List<String> = listOf()
}
