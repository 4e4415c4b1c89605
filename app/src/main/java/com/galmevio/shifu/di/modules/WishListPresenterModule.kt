/*
 * Supplies WishListPresenter to Dagger from the injected preferences manager, BasketUseCase and
 * WishListDataBase.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.presenter.impl.WishListPresenter

import dagger.Module
import dagger.Provides

@Module
class WishListPresenterModule {
    /**
     * The WishListDataBaseModule provider is unscoped, so this presenter receives its own
     * WishListDataBase instance, separate from the one given to SplashLoadingPresenter.
     */
    @Provides
    fun provide(preferencesManager: IPreferencesManager, basketUseCase: BasketUseCase, wishListDataBase: WishListDataBase): WishListPresenter {
        return WishListPresenter(preferencesManager, basketUseCase, wishListDataBase)
    }
}
