/*
 * Provides DeliveryHistoryStatusHelper through StatusHelper, a private empty subclass that adds no
 * behaviour, with a new instance made per injection.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.view.adapter.expandablesMyOrders.utils.DeliveryHistoryStatusHelper

import dagger.Module
import dagger.Provides

@Module
class DeliveryHistoryStatusHelperModule {

    @Provides
    fun provide() : DeliveryHistoryStatusHelper {
        return StatusHelper()
    }

    private class StatusHelper : DeliveryHistoryStatusHelper()
}
