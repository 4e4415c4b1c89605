/*
 * Binds APIIikoInterface to APIIikoObservers; the binding is unscoped, so every request for the
 * interface creates a new instance.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers

import dagger.Module
import dagger.Provides

@Module
class IikoApiModule {
    @Provides
    fun provide(): APIIikoInterface {
        return APIIikoObservers()
    }
}
