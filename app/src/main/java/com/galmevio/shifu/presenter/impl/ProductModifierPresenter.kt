/*
 * Drives a product options screen and keeps one selected product in mProduct. bindView must run
 * first, since the handlers use the lateinit mContract. bindView shows the product's variants, and
 * onProductSelected replaces the selection. The quantity and modifier handlers change amounts on
 * the selection or its modifiers in place. They then call updateData, which sends the sum and
 * quantity to the contract. onBtnAddClick merges the selection into a matching basket item or adds
 * it as a new one, then notifies EventManager.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.presenter.base.IProductModifierPresenter
import com.galmevio.shifu.presenter.contracts.ProductModifierContract
import com.galmevio.shifu.view.event_manager.EventManager

import javax.inject.Inject

class ProductModifierPresenter : IProductModifierPresenter {

    private lateinit var mContract: ProductModifierContract
    /**
     * A null value means nothing is selected: plus, minus and add do nothing, and updateData shows
     * a sum of 0.0 and a quantity of 0.
     */
    private var mProduct:Product?=null

    @Inject
    lateinit var basketUseCase: BasketUseCase
    @Inject
    lateinit var mEventManager: EventManager

    /**
     * Injection runs in the constructor, so basketUseCase and mEventManager are set before any
     * handler can run.
     */
    init {
        App
                .getComponent()
                .inject(this)
    }

    override fun bindView(contract: ProductModifierContract, product: Product) {
        // All further changes are made on a new Product built from the argument, not on the
        // argument itself.
        val currentProduct = Product(product)
        mContract = contract
        // Cleared so that a selection from an earlier binding does not carry over.
        mProduct = null

        // A product without variants is shown as its only variant. It becomes the selection only
        // if its amount is positive; for example, amount 0 leaves mProduct null and the sum at
        // 0.0.
        if (currentProduct.productVariants.isEmpty()) {
            if (currentProduct.amount > 0) {
                mProduct = currentProduct
            }

            mContract.setProductName(currentProduct.name)
            mContract.setProductVariants(listOf(currentProduct))
        } else {
            mContract.setProductName(currentProduct.name)
            mContract.setProductVariants(currentProduct.productVariants)
        }

        updateData()
    }

    override fun unbindView() {
    }

    override fun onBtnPlusClick() {
        mProduct?.let {
            // Skips the increase when stock is tracked and one more step would exceed it. For
            // example, amount 4, step 2 and leftovers 5 give 6 > 5, so nothing changes. The !! is
            // only reached after hasStorageLeftovers() is true, because && short-circuits.
            if (!(it.hasStorageLeftovers() && (it.amount + it.quantityStep > it.storageLeftovers!!))) {
                it.increaseQuantity()
            }
            updateData()
        }
    }

    override fun onBtnMinusClick() {
        mProduct?.let {
            // Decreases first and increases again if the result falls under minQuantity, which
            // keeps the amount at or above the minimum.
            it.decreaseQuantity()
            if (it.amount < it.minQuantity) {
                it.increaseQuantity()
            }
            updateData()
        }
    }

    override fun onBtnAddClick() {
        val selected = mProduct ?: return
        // If the basket already has a matching product, the selected amount is added to it, it is
        // saved, and a total-sum change is signalled.
        val product = basketUseCase.findSameProduct(selected)

        // Save product to basket
        if (product != null) {
            product.amount += selected.amount
            basketUseCase.updateProductDB(product)
            mContract.showProductAddedMessage(product)

            // We added product the same as previous
            mEventManager.notifyTotalSumHasChanged()
        } else {
            selected.amount = selected.amount-1
            basketUseCase.addProduct(selected, true)
            mContract.showProductAddedMessage(selected)
        }
        // Notify EventManager
        mEventManager.notifyThatProductAdded()
    }

    override fun onProductSelected(product: Product) {
        // A product that differs from the current selection starts at minQuantity. Selecting the
        // same product again keeps its amount.
        if (product != mProduct) {
            product.amount = product.minQuantity
        }

        // get first not hidden group modifier
        product.groupModifiers.find { !it.hidden }?.let {
            // Only visible group modifiers are passed on. If none are visible, the contract is not
            // called and keeps its earlier list; the same holds for empty modifiers below.
            mContract.setGroupModifiers(product.groupModifiers.filter { !it.hidden })
        }

        // get modifiers if existed
        if (product.modifiers.isNotEmpty()) {
            mContract.setModifiers(product.modifiers)
        }
        mProduct = product
        updateData()
    }

    override fun onModifierItemClick(modifier: ProductModifier) {
        // Required modifiers ignore taps. Any other modifier toggles between 0 and 1.
        if (!modifier.required) {
            if (modifier.amount > 0) {
                modifier.amount = 0
            } else {
                modifier.amount = 1
            }
        }

        updateData()
    }

    override fun onModifierBtnPlusClick(modifier: ProductModifier) {
        // A maxAmount of 0 means there is no upper limit.
        if (modifier.amount < modifier.maxAmount || modifier.maxAmount == 0) {
            modifier.amount++
        }

        updateData()
    }

    override fun onModifierBtnMinusClick(modifier: ProductModifier) {
        if (modifier.amount > modifier.minAmount) {
            modifier.amount--
        }

        updateData()
    }

    override fun onGroupModifierItemClick(groupModifier: ProductGroupModifier, modifier: ProductModifier) {
        // This is the sum of amounts in the group, not the number of checked items.
        val itemsInList = groupModifier.modifiers.sumBy { it.amount }                       // check how many modifiers are already checked
        if (!modifier.required) {
            // An unchecked item may be checked only while the total is under the group max. For
            // example, with max 2 and a total of 2, tapping an unchecked item does nothing. A
            // group maxAmount of 0 removes the limit.
            if (itemsInList < groupModifier.maxAmount && modifier.amount == 0
                    || itemsInList <= groupModifier.maxAmount && modifier.amount > 0
                    || groupModifier.maxAmount == 0) {           // if it is checkbox and not reached max count
                if (modifier.amount > 0) {                                              // if checked we can uncheck
                    // Unchecks only if the remaining total stays at or above the group minimum.
                    // With min 1 and this item being the only one checked, 1 - 1 = 0 < 1, so it
                    // stays checked.
                    if (itemsInList-modifier.amount >= groupModifier.minAmount) {   //if it is not lower than min amount
                        modifier.amount = 0
                    }
                } else {
                    modifier.amount = 1                                                 // if unchecked we check
                }
            }
        }

        updateData()
    }

    override fun onGroupModifierBtnPlusClick(groupModifier: ProductGroupModifier, modifier: ProductModifier) {
        val itemsInList = groupModifier.modifiers.sumBy { it.amount }                       // check how many modifiers in group are already checked
        // Both the modifier cap and the group cap must allow the step, and 0 disables either cap.
        if ( (modifier.maxAmount == 0 || modifier.amount < modifier.maxAmount)
                && (itemsInList < groupModifier.maxAmount || groupModifier.maxAmount == 0)) {
            modifier.amount++
        }

        updateData()
    }

    override fun onGroupModifierBtnMinusClick(groupModifier: ProductGroupModifier, modifier: ProductModifier) {
        val itemsInList = groupModifier.modifiers.sumBy { it.amount }                       // check how many modifiers in group are already checked
        // With group min 2 and a total of 2, decreasing is blocked. A group minAmount of 0 leaves
        // only the modifier's own floor.
        if (modifier.amount > modifier.minAmount
                && (itemsInList > groupModifier.minAmount || groupModifier.minAmount == 0)) {
            modifier.amount--
        }
        updateData()
    }

    override fun onChildModifierSelected(gm: ProductGroupModifier, modifier: ProductModifier) {
        // Groups with max 1 act as radio buttons: all amounts are cleared, then the tapped item is
        // set. Other groups are left unchanged.
        if (gm.maxAmount == 1) {                        // radio button
            val prevAmount = modifier.amount
            gm.modifiers.forEach { it.amount = 0 }
            modifier.amount = 1                         // select new

            // prevAmount was read before the clear, so tapping the selected item again deselects
            // it, but only when the group allows zero selections.
            if (prevAmount == 1 && gm.minAmount == 0) { // if already selected we allow to deselect
                modifier.amount = 0
            }
        }

        updateData()
    }

    /**
     * The sum comes from priceForQuantity and the quantity from amount, or 0.0 and 0 when nothing
     * is selected.
     */
    private fun updateData() {
        if (mProduct != null) {
            mContract.setSum(mProduct!!.priceForQuantity)
        } else {
            mContract.setSum(0.0)
        }
        mContract.setQuantity(if (mProduct != null) mProduct!!.amount else 0)
    }

}
