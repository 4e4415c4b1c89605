/*
 * Offers the candidates() products that are not yet in basketUseCase.productList. A click marks
 * the product checked, adds it to the basket, tells EventManager about the addition and the new
 * total, and then refreshes the offer. Subclasses can override candidates to change what is
 * offered.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.presenter.base.BasePresenter
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment

/** Upsell offered at checkout: the additional products not yet in the basket; a tap adds one. */
open class AdditionalSalesPresenter(private val basketUseCase: BasketUseCase) : BasePresenter<AdditionalSalesFragment> {

    private var view: AdditionalSalesFragment? = null

    /** The products this upsell offers. */
    protected open fun candidates(): List<Product> = ProductListSingleton.getInstance().additionalProducts

    override fun setView(t: AdditionalSalesFragment) {
        view = t
        // The membership test uses Product equality, so a candidate is hidden only when an equal
        // product is already in the basket.
        t.showProducts(candidates().filter { it !in basketUseCase.productList })
    }

    override fun unbindView() {
        view = null
    }

    fun onProductClick(product: Product) {
        product.check = true
        basketUseCase.addProduct(product, true)
        EventManager.getInstance().notifyThatProductAdded()
        EventManager.getInstance().notifyTotalSumHasChanged()
        // Filtering again removes the product just added; nothing is shown when no view is bound.
        view?.showProducts(candidates().filter { it !in basketUseCase.productList })
    }
}
