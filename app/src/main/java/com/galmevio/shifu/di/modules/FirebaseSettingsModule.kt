/*
 * Binds IFirebaseSettings to one FirebaseSettings per component through @Singleton, so the
 * settings stream in ConstantsModule reuses that same object.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseSettings
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class FirebaseSettingsModule {

    @Singleton
    @Provides
    fun provide(): IFirebaseSettings = FirebaseSettings()

}
