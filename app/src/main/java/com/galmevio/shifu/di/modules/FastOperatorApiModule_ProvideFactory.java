/*
 * Exposes the v1 IFastOperatorApi by having get() call the module's provide() and refusing a null
 * result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.fastoperator.v1.IFastOperatorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements Factory for the v1 interface imported above; the v2 interface with the same simple
 * name has its own factory.
 */
public final class FastOperatorApiModule_ProvideFactory implements Factory<IFastOperatorApi> {
    private final FastOperatorApiModule module;

    public FastOperatorApiModule_ProvideFactory(FastOperatorApiModule module) {
        this.module = module;
    }

    @Override
    public IFastOperatorApi get() {
        return provide(module);
    }

    public static FastOperatorApiModule_ProvideFactory create(FastOperatorApiModule module) {
        return new FastOperatorApiModule_ProvideFactory(module);
    }

    /**
     * NullPointerException is thrown when the module returns null.
     */
    public static IFastOperatorApi provide(FastOperatorApiModule instance) {
        return Preconditions.checkNotNull(instance.provide(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
