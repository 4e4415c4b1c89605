/*
 * Binds IApiPanda to a new PostOrderToPanda on each request. OrderingPresenterModule consumes this
 * interface.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.pandaAPI.impl.PostOrderToPanda
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda

import dagger.Module
import dagger.Provides

@Module
class PandaApiModule{

    @Provides
    fun provide(): IApiPanda {
        return PostOrderToPanda()
    }
}
