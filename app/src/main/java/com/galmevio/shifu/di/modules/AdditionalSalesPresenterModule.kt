/*
 * Builds AdditionalSalesPresenter from a BasketUseCase that Dagger resolves through another
 * binding, such as BasketUseCaseModule, and exposes it by concrete type with a new instance per
 * injection.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.presenter.impl.AdditionalSalesPresenter

import dagger.Module
import dagger.Provides

@Module
class AdditionalSalesPresenterModule {

    @Provides
    fun provide(basketUseCase: BasketUseCase) : AdditionalSalesPresenter {
        return AdditionalSalesPresenter(basketUseCase)
    }
}
