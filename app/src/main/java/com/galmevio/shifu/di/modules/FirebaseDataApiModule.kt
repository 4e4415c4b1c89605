/*
 * Binds IFirebaseDataApi to a new FirebaseDataApi per injection, so consumers see only the
 * interface.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseDataApi
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi

import dagger.Module
import dagger.Provides

@Module
class FirebaseDataApiModule {

    @Provides
    fun provide(): IFirebaseDataApi {
        return FirebaseDataApi()
    }
}
