/*
 * Supplies IUniPayApi to Dagger by calling the interface's createApi factory.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.epayments.unipay.api.IUniPayApi

import dagger.Module
import dagger.Provides

@Module
class UniPayApiModule {
    /**
     * Unscoped, so createApi is called again for each injection.
     */
    @Provides
    fun provide(): IUniPayApi {
        return IUniPayApi.createApi()
    }
}
