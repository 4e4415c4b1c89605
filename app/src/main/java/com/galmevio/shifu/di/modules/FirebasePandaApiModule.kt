/*
 * Binds IFirebasePanda to a new FirebasePanda on every injection, and the provider takes no
 * arguments from the graph.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.pandaAPI.impl.FirebasePanda
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IFirebasePanda

import dagger.Module
import dagger.Provides

@Module
class FirebasePandaApiModule {

    @Provides
    fun provide(): IFirebasePanda {
        return FirebasePanda()
    }

}
