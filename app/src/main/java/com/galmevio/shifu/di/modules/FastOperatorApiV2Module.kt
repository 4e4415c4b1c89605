/*
 * Each injection builds a new v2 FastOperatorClient and returns its api property as the v2
 * IFastOperatorApi.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.fastoperator.v2.FastOperatorClient
import com.galmevio.shifu.data.net.api.fastoperator.v2.IFastOperatorApi

import dagger.Module
import dagger.Provides

@Module
class FastOperatorApiV2Module {

    @Provides
    fun provide() : IFastOperatorApi {
        return FastOperatorClient().api
    }
}
