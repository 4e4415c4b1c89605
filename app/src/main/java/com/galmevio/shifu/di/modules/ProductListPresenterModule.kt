/*
 * Builds a new ProductListPresenter from four injected dependencies: the basket use case, the
 * delivery database interface, the preferences manager and the concrete WishListDataBase. It
 * shares some of these types with the product details and map delivery presenters. The scope of
 * each binding decides whether those screens see the same instances.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.presenter.impl.ProductListPresenter

import dagger.Module
import dagger.Provides

@Module
class ProductListPresenterModule{
    @Provides
    fun provide(basketUseCase: BasketUseCase,
                iDatabaseDelivery: IDatabaseDelivery,
                preferencesManager: IPreferencesManager, wishListDataBase: WishListDataBase): ProductListPresenter {
        return ProductListPresenter(basketUseCase, iDatabaseDelivery, preferencesManager, wishListDataBase)
    }
}
