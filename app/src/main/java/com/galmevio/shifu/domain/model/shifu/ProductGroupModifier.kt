package com.galmevio.shifu.domain.model.shifu

import com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko.GroupModifier
import com.galmevio.shifu.view.utils.constants.Constants

/**
 * A group of modifiers chosen together; minAmount and maxAmount bound the group's total, and
 * maxAmount 0 means no upper limit.
 */
class ProductGroupModifier(
    var modifierId: String?,
    var name: String? = null,
    var minAmount: Int = 0,
    var maxAmount: Int = 0,
    var required: Boolean = false,
    var order: Int = 0,
    var modifiers: MutableList<ProductModifier> = mutableListOf()
) {
    /** Hidden when settings list this group's id in hiddenModifierGroups. */
    val hidden: Boolean
        get() = Constants.instance.hiddenModifierGroups?.contains(modifierId) == true

    constructor(modifierId: String?, name: String?, modificators: MutableList<ProductModifier>) :
            this(modifierId, name, modifiers = modificators)

    /** From an iiko menu group modifier with its already converted child modifiers. */
    constructor(modifier: GroupModifier, name: String, modifiers: MutableList<ProductModifier>) : this(
        modifier.modifierId, name, modifier.minAmount, modifier.maxAmount,
        modifier.required, 0, modifiers
    )
}
