/*
 * Creates a new AppEventsLogger from the injected Context through AppEventsLogger.newLogger on
 * each injection.
 */
package com.galmevio.shifu.di.modules

import android.content.Context

import com.facebook.appevents.AppEventsLogger

import dagger.Module
import dagger.Provides

@Module
class FacebookAppEventsLoggerModule {

    @Provides
    fun provide(context: Context): AppEventsLogger {
        return AppEventsLogger.newLogger(context)
    }

}
