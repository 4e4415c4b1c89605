/*
 * Supplies SplashLoadingPresenter to Dagger. It gathers eight injected dependencies: the database
 * and basket use cases, preferences, the delivery database, two Firebase sources, and the
 * wish-list and basket databases. It also adds one APIIikoObservers that it constructs itself.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IFirebasePanda
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.interactor.IDataBaseUseCase
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter

import dagger.Module
import dagger.Provides

@Module
class SplashLoadingPresenterModule {
    /**
     * Dagger must resolve every parameter. WishListDataBase and BasketDataBase are requested as
     * concrete classes, so their bindings must be declared for those exact types and not for an
     * interface.
     */
    @Provides
    fun provide(
        databaseUseCase: IDataBaseUseCase,
        basketUseCase: BasketUseCase,
        preferencesManager: IPreferencesManager,
        databaseDelivery: IDatabaseDelivery,
        firebasePanda: IFirebasePanda,
        wishListDataBase: WishListDataBase,
        basketDataBase: BasketDataBase,
        firebaseSettings: IFirebaseSettings
    ): SplashLoadingPresenter {
        // Arguments are positional and must follow the presenter's constructor order, with the
        // newly built APIIikoObservers in third place.
        return SplashLoadingPresenter(
            databaseUseCase,
            basketUseCase,
            APIIikoObservers(),
            preferencesManager,
            databaseDelivery,
            firebasePanda,
            wishListDataBase,
            basketDataBase,
            firebaseSettings
        )
    }
}
