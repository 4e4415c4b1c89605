/*
 * Creates a ProductDetailsPresenter per injection from the basket use case, the preferences
 * manager and WishListDataBase. The wish list database is requested by its concrete class, not an
 * interface. Dagger therefore needs a binding or an @Inject constructor for WishListDataBase
 * itself.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter

import dagger.Module
import dagger.Provides

@Module
class ProductDetailsPresenterModule{

    @Provides
    fun provide(basketUseCase: BasketUseCase,
                preferencesManager: IPreferencesManager, wishListDataBase: WishListDataBase): ProductDetailsPresenter {
        return ProductDetailsPresenter(basketUseCase, preferencesManager, wishListDataBase)
    }
}
