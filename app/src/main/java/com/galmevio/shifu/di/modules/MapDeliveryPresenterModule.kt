/*
 * Builds a MapDeliveryPresenter from a delivery database and the IThinkers API, both resolved by
 * type from the component. There is no scope, so each injection creates a new presenter, and with
 * IThinkersApiModule it also gets a new API client.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery
import com.galmevio.shifu.presenter.impl.MapDeliveryPresenter

import dagger.Module
import dagger.Provides

@Module
class MapDeliveryPresenterModule {

    @Provides
    fun provide(
        databaseDelivery: IDatabaseDelivery,
        iThinkersAPI: IThinkersAPI
    ): MapDeliveryPresenter = MapDeliveryPresenter(databaseDelivery, iThinkersAPI)
}
