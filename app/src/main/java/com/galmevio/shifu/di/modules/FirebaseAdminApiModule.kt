/*
 * Binds IFirebaseAdminApi to a new FirebaseAdminApi for each injection, and no graph dependencies
 * are needed to construct it.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.firebaseAPI.admin.FirebaseAdminApi
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.IFirebaseAdminApi

import dagger.Module
import dagger.Provides

@Module
class FirebaseAdminApiModule {

    @Provides
    fun provide(): IFirebaseAdminApi {
        return FirebaseAdminApi()
    }
}
