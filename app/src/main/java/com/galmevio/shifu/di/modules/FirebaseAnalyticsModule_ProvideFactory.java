/*
 * Creates FirebaseAnalytics from a Context: get() asks the Context provider for a value, hands it
 * to the module's provide(context), and rejects a null result.
 */
package com.galmevio.shifu.di.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsModule_ProvideFactory implements Factory<FirebaseAnalytics> {
    private final FirebaseAnalyticsModule module;
    /**
     * The provider is stored without being called, so building the factory does not resolve a
     * Context; each get() queries it again.
     */
    private final Provider<Context> contextProvider;

    public FirebaseAnalyticsModule_ProvideFactory(FirebaseAnalyticsModule module,
                                                  Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        return provide(module, contextProvider.get());
    }

    public static FirebaseAnalyticsModule_ProvideFactory create(FirebaseAnalyticsModule module,
                                                                Provider<Context> contextProvider) {
        return new FirebaseAnalyticsModule_ProvideFactory(module, contextProvider);
    }

    /**
     * Accepts an already resolved Context for callers that hold one; NullPointerException follows
     * if the module returns null.
     */
    public static FirebaseAnalytics provide(FirebaseAnalyticsModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provide(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
