/*
 * Binds IPromotionsApi to a new PromotionsApi per injection. The implementation takes no
 * dependencies from the graph.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.IPromotionsApi
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.PromotionsApi

import dagger.Module
import dagger.Provides

@Module
class PromotionsApiModule {

    @Provides
    fun provide() : IPromotionsApi {
        return PromotionsApi()
    }
}
