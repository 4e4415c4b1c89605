/*
 * Builds a new OrderAcceptedPresenter for each injection. Dagger matches the two parameters by
 * type, so their order only matters in the constructor call, which passes preferences before the
 * basket use case.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter

import dagger.Module
import dagger.Provides

@Module
class OrderAcceptedPresenterModule{

    @Provides
    fun provide(preferencesManager: IPreferencesManager,
                basketUseCase: BasketUseCase): OrderAcceptedPresenter = OrderAcceptedPresenter(preferencesManager,basketUseCase)
}
