/*
 * Binds IAwardsApi to a new AwardsApi each time it is injected, so consumers depend only on the
 * interface.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.firebaseAPI.awards.AwardsApi
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.IAwardsApi

import dagger.Module
import dagger.Provides

@Module
class AwardsApiModule {

    @Provides
    fun provide(): IAwardsApi {
        return AwardsApi()
    }

}
