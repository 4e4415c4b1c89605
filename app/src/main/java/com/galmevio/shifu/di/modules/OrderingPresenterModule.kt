/*
 * Assembles the ordering screen presenter from ten injected dependencies: the basket use case,
 * preferences, saved addresses, Firebase settings, several network API interfaces and two types
 * from the epayments package. Dagger resolves each parameter by type, so every one needs a binding
 * in the component. A missing binding is reported at compile time, not at run time.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase
import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.epayments.wayforpay.WayForPayInterface
import com.galmevio.shifu.epayments.yandex.api.IYandexKassaAPI
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class OrderingPresenterModule {

    /**
     * This binding is unscoped, so every injection runs this method and gets a fresh presenter.
     * When the APIs come from the unscoped modules in this package, such as IikoApiModule,
     * PandaApiModule and PlaziusApiModule, they are also created fresh on each call.
     */
    @Provides
    fun provide(basketUseCase: BasketUseCase,
                apiIiko: APIIikoInterface,
                apiYandexKassa: IYandexKassaAPI,
                preferencesManager: IPreferencesManager,
                iApiPanda: IApiPanda,
                iThinkersAPI: IThinkersAPI,
                firebase: IFirebaseSettings,
                iSaveAddressDataBase: ISaveAddressDataBase,
                iPlaziusAPI: IPlaziusAPI,
                apiWayForPay: WayForPayInterface):
            OrderingActivityPresenter {
        // Arguments are passed by position. If the constructor's parameter order changes, this
        // call must be reordered to match, and types that coincide would not be caught by the
        // compiler.
        return OrderingActivityPresenter(basketUseCase,
                apiIiko,
                apiYandexKassa,
                preferencesManager,
                iApiPanda,
                iThinkersAPI,
                firebase,
                iSaveAddressDataBase,
                iPlaziusAPI, apiWayForPay)
    }
}
