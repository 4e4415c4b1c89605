/*
 * Provides the default FirebaseMessaging instance from FirebaseMessaging.getInstance() whenever it
 * is injected.
 */
package com.galmevio.shifu.di.modules

import com.google.firebase.messaging.FirebaseMessaging

import dagger.Module
import dagger.Provides

@Module
class FirebaseMessagingModule {

    @Provides
    fun provide(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }
}
