/*
 * Binds APIInterfacePoster to APIPosterObservers, which sits in the same interfaceAPI package as
 * the interface. It is unscoped, so each injection gets a new instance.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIPosterObservers

import dagger.Module
import dagger.Provides

@Module
class PosterApiModule {

    @Provides
    fun provide() : APIInterfacePoster {
        return APIPosterObservers()
    }
}
