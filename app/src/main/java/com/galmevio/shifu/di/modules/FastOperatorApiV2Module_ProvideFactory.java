/*
 * Exposes the v2 IFastOperatorApi: each get() forwards to the module's provide(), and a null
 * result is rejected.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.fastoperator.v2.IFastOperatorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Typed on the v2 package's IFastOperatorApi, so it does not clash with the v1 factory despite the
 * shared simple name.
 */
public final class FastOperatorApiV2Module_ProvideFactory implements Factory<IFastOperatorApi> {
    private final FastOperatorApiV2Module module;

    public FastOperatorApiV2Module_ProvideFactory(FastOperatorApiV2Module module) {
        this.module = module;
    }

    @Override
    public IFastOperatorApi get() {
        return provide(module);
    }

    public static FastOperatorApiV2Module_ProvideFactory create(FastOperatorApiV2Module module) {
        return new FastOperatorApiV2Module_ProvideFactory(module);
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static IFastOperatorApi provide(FastOperatorApiV2Module instance) {
        return Preconditions.checkNotNull(instance.provide(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
