/*
 * Supplies SousSalesPresenter to Dagger and hands it the injected BasketUseCase.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.presenter.impl.SousSalesPresenter

import dagger.Module
import dagger.Provides

@Module
class SousSalesPresenterModule {
    /**
     * Unscoped, so each request yields a new presenter, while the BasketUseCase it gets is
     * whatever that type's own binding provides.
     */
    @Provides
    fun provide(basketUseCase: BasketUseCase): SousSalesPresenter {
        return SousSalesPresenter(basketUseCase)
    }
}
