/*
 * Creates a PromotionsPresenter for each injection from the preferences manager and basket use
 * case, which Dagger resolves by type. The constructor call passes preferences first, then the use
 * case.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.presenter.impl.PromotionsPresenter

import dagger.Module
import dagger.Provides

@Module
class PromotionsPresenterModule {

    @Provides
    fun provide(preferencesManager: IPreferencesManager,
                basketUseCase: BasketUseCase): PromotionsPresenter {
        return PromotionsPresenter(preferencesManager, basketUseCase)
    }
}
