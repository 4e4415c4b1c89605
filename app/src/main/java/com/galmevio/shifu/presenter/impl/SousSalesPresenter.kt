package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.domain.interactor.BasketUseCase

/** The sauces offer: works like the additional-products upsell over the sauce list. */
class SousSalesPresenter(basketUseCase: BasketUseCase) : AdditionalSalesPresenter(basketUseCase) {
    override fun candidates() = ProductListSingleton.getInstance().sousProducts ?: emptyList()
}
