package com.galmevio.shifu.domain.model.shifu

import com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko.Modifier

/**
 * An option added to a product. amount is how many are chosen; maxAmount 0 means no upper limit.
 */
class ProductModifier(
    var modifierId: String?,
    var name: String?,
    var price: Double,
    var amount: Int = 0,
    var minAmount: Int = 0,
    var maxAmount: Int = 0,
    var required: Boolean = false
) {
    /** From an iiko menu modifier; it starts at its default amount. */
    constructor(modifier: Modifier, name: String, price: Double) : this(
        modifier.modifierId, name, price, modifier.defaultAmount,
        modifier.minAmount, modifier.maxAmount, modifier.required
    )
}
