/*
 * Builds an AppEventsLogger from a Context: get() pulls the Context from its provider, passes it
 * to the module's provide(context), and rejects a null result.
 */
package com.galmevio.shifu.di.modules;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacebookAppEventsLoggerModule_ProvideFactory implements Factory<AppEventsLogger> {
    private final FacebookAppEventsLoggerModule module;
    /**
     * Resolved anew on every get() call rather than once in the constructor, so whatever the
     * provider returns at that moment is used.
     */
    private final Provider<Context> contextProvider;

    public FacebookAppEventsLoggerModule_ProvideFactory(FacebookAppEventsLoggerModule module,
                                                        Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppEventsLogger get() {
        return provide(module, contextProvider.get());
    }

    public static FacebookAppEventsLoggerModule_ProvideFactory create(FacebookAppEventsLoggerModule module,
                                                                      Provider<Context> contextProvider) {
        return new FacebookAppEventsLoggerModule_ProvideFactory(module, contextProvider);
    }

    /**
     * Takes the Context directly, so a caller that already holds one can skip the provider; null
     * from the module throws NullPointerException.
     */
    public static AppEventsLogger provide(FacebookAppEventsLoggerModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provide(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
