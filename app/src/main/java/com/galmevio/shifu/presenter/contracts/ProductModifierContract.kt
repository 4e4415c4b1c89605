/*
 * View callbacks for a product-modifier screen: the presenter pushes the name, quantity, sum,
 * modifier lists and variants, then reports that a product was added.
 */
package com.galmevio.shifu.presenter.contracts

import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier

interface ProductModifierContract {
    fun setProductName(name: String)
    fun setQuantity(quantity: Int)
    fun setSum(sum: Double)
    fun setModifiers(productModifiers: List<ProductModifier>)
    fun setGroupModifiers(productGroupModifiers: List<ProductGroupModifier>)
    fun setProductVariants(productVariants: List<Product>)
    fun showProductAddedMessage(product: Product)
}
