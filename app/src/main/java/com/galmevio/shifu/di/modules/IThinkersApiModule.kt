/*
 * Binds IThinkersAPI with no scope, so each injection point calls provide() and gets its own
 * client object.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI

import dagger.Module
import dagger.Provides

@Module
class IThinkersApiModule{

    /**
     * The implementation is named by its full package path because the imported interface has the
     * same simple name, IThinkersAPI.
     */
    @Provides
    fun provide(): IThinkersAPI = com.galmevio.shifu.data.net.api.apiIThinkers.IThinkersAPI()
}
