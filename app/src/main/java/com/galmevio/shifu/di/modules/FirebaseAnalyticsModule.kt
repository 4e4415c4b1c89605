/*
 * Provides FirebaseAnalytics by calling FirebaseAnalytics.getInstance with the injected Context,
 * which returns the SDK's shared analytics instance.
 */
package com.galmevio.shifu.di.modules

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides

@Module
class FirebaseAnalyticsModule {

    @Provides
    fun provide(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

}
