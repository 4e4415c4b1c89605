package com.galmevio.shifu.data.net.api.posterAPI.responses

/** A Poster promotion with the ids of the products it applies to. */
class PromotionProduct(
    /** Decimal integer text, e.g. "12". */
    val promotionId: String = "0",
    val productId: List<String> = emptyList(),
    val dateEnd: String? = null,
    val discountValue: Double = 0.0
)
