/*
 * Binds WayForPayInterface to the WayForPay implementation for Dagger.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.epayments.wayforpay.WayForPay
import com.galmevio.shifu.epayments.wayforpay.WayForPayInterface

import dagger.Module
import dagger.Provides

@Module
class WayForPayModule {
    /**
     * Consumers depend only on the interface, and a new WayForPay is built for each injection.
     */
    @Provides
    fun provide(): WayForPayInterface {
        return WayForPay()
    }
}
