/*
 * Supplies IVivaWalletApi to Dagger through the interface's createApi factory.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.epayments.vivawallet.api.IVivaWalletApi

import dagger.Module
import dagger.Provides

@Module
class VivaWalletApiModule {
    /**
     * No scope, so each injection receives a fresh createApi result.
     */
    @Provides
    fun provide(): IVivaWalletApi{
        return IVivaWalletApi.createApi()
    }
}
