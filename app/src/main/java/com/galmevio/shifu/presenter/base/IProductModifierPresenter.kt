/*
 * Receives the events of the modifier screen; bindView supplies both the view and the product
 * being configured. Events on single modifiers carry only the ProductModifier. Group modifier
 * events and onChildModifierSelected also carry a ProductGroupModifier alongside the modifier,
 * while onProductSelected receives a Product.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.presenter.contracts.ProductModifierContract

/** Presenter of the modifier screen: the product's amount, variants and modifier choice. */
interface IProductModifierPresenter {
    fun bindView(contract: ProductModifierContract, product: Product)
    fun unbindView()
    fun onBtnPlusClick()
    fun onBtnMinusClick()
    fun onBtnAddClick()
    fun onProductSelected(product: Product)
    fun onModifierItemClick(modifier: ProductModifier)
    fun onModifierBtnPlusClick(modifier: ProductModifier)
    fun onModifierBtnMinusClick(modifier: ProductModifier)
    fun onGroupModifierItemClick(groupModifier: ProductGroupModifier, modifier: ProductModifier)
    fun onGroupModifierBtnPlusClick(groupModifier: ProductGroupModifier, modifier: ProductModifier)
    fun onGroupModifierBtnMinusClick(groupModifier: ProductGroupModifier, modifier: ProductModifier)
    fun onChildModifierSelected(gm: ProductGroupModifier, modifier: ProductModifier)
}
