/*
 * Binds IDatabaseDelivery to a new DatabaseDelivery for each injection, so callers depend on the
 * interface rather than the implementation.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.DatabaseDelivery

import dagger.Module
import dagger.Provides

@Module
class DatabaseDeliveryModule {

    @Provides
    fun provide():IDatabaseDelivery{
        return DatabaseDelivery()
    }
}
