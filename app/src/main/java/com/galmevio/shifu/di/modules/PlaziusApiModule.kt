/*
 * Binds IPlaziusAPI to a fresh PlaziusAPI per injection. OrderingActivityPresenter receives this
 * binding through OrderingPresenterModule.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.apiPlazius.PlaziusAPI
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI

import dagger.Module
import dagger.Provides

@Module
class PlaziusApiModule{

    @Provides
    fun provide(): IPlaziusAPI {
        return PlaziusAPI()
    }
}
