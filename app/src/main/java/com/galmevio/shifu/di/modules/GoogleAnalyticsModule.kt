/*
 * Provides GoogleAnalytics by passing the injected Context to GoogleAnalytics.getInstance on each
 * injection.
 */
package com.galmevio.shifu.di.modules

import android.content.Context

import com.google.android.gms.analytics.GoogleAnalytics

import dagger.Module
import dagger.Provides

@Module
class GoogleAnalyticsModule {

    @Provides
    fun provide(context: Context): GoogleAnalytics {
        return GoogleAnalytics.getInstance(context)
    }

}
