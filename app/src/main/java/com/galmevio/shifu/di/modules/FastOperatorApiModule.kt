/*
 * Provides the v1 IFastOperatorApi by building a new v1 FastOperatorClient on each injection and
 * returning its api property.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.fastoperator.v1.FastOperatorClient
import com.galmevio.shifu.data.net.api.fastoperator.v1.IFastOperatorApi

import dagger.Module
import dagger.Provides

@Module
class FastOperatorApiModule {

    @Provides
    fun provide() : IFastOperatorApi {
        return FastOperatorClient().api
    }
}
