/*
 * Gson model of a promotion; getPromotions reads its conditions, end date and discount.
 */
package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.SerializedName

/** A Poster promotion (clients.getPromotions); conditions of type 2 name products. */
class PosterPromotion(
    @SerializedName("promotion_id") val id: String,
    @SerializedName("date_end") val dateEnd: String?,
    val params: Params?
) {
    class Params(val conditions: List<Condition>?, @SerializedName("discount_value") val discountValue: Double)

    /**
     * getPromotions keeps only type 2 conditions with a non-null id as product ids.
     */
    class Condition(val type: Int, val id: String?)
}
