/*
 * Creates a new MyOrdersPresenter for each injection from the basket use case and preferences
 * manager. With PreferencesManagerModule, the preferences value comes from
 * PreferencesManager.getInstance().
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.presenter.impl.MyOrdersPresenter

import dagger.Module
import dagger.Provides

@Module
class MyOrdersPresenterModule {

    @Provides
    fun provide(basketUseCase: BasketUseCase,
                preferencesManager: IPreferencesManager): MyOrdersPresenter {
        return MyOrdersPresenter(basketUseCase, preferencesManager)
    }
}
