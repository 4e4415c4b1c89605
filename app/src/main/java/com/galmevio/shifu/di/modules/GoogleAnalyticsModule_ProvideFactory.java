/*
 * Builds GoogleAnalytics from a Context: get() resolves the Context provider, passes the value to
 * the module's provide(context), and fails on a null result.
 */
package com.galmevio.shifu.di.modules;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleAnalyticsModule_ProvideFactory implements Factory<GoogleAnalytics> {
    private final GoogleAnalyticsModule module;
    /**
     * Not called in the constructor; each get() asks it again, so the Context is resolved only
     * when GoogleAnalytics is requested.
     */
    private final Provider<Context> contextProvider;

    public GoogleAnalyticsModule_ProvideFactory(GoogleAnalyticsModule module,
                                                Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public GoogleAnalytics get() {
        return provide(module, contextProvider.get());
    }

    public static GoogleAnalyticsModule_ProvideFactory create(GoogleAnalyticsModule module,
                                                              Provider<Context> contextProvider) {
        return new GoogleAnalyticsModule_ProvideFactory(module, contextProvider);
    }

    /**
     * Takes a resolved Context, so callers holding one need no provider; throws
     * NullPointerException if the module returns null.
     */
    public static GoogleAnalytics provide(GoogleAnalyticsModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provide(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
