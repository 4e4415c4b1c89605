/*
 * Builds a MapDeliveryPresenter from an IDatabaseDelivery and an IThinkersAPI: get() resolves both
 * providers, passes the values to the module's provide(databaseDelivery, iThinkersAPI), and
 * rejects a null result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery;
import com.galmevio.shifu.presenter.impl.MapDeliveryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapDeliveryPresenterModule_ProvideFactory implements Factory<MapDeliveryPresenter> {
    private final MapDeliveryPresenterModule module;
    private final Provider<IDatabaseDelivery> databaseDeliveryProvider;
    /**
     * Both providers are stored without being called, so neither dependency is resolved until
     * get() runs.
     */
    private final Provider<IThinkersAPI> iThinkersAPIProvider;

    public MapDeliveryPresenterModule_ProvideFactory(MapDeliveryPresenterModule module,
                                                     Provider<IDatabaseDelivery> databaseDeliveryProvider, Provider<IThinkersAPI> iThinkersAPIProvider) {
        this.module = module;
        this.databaseDeliveryProvider = databaseDeliveryProvider;
        this.iThinkersAPIProvider = iThinkersAPIProvider;
    }

    @Override
    public MapDeliveryPresenter get() {
        // Java evaluates arguments left to right, so databaseDeliveryProvider.get() runs before
        // iThinkersAPIProvider.get(); both run on every call.
        return provide(module, databaseDeliveryProvider.get(), iThinkersAPIProvider.get());
    }

    /**
     * The argument order matches the constructor; swapping the two providers would not compile
     * because their type parameters differ.
     */
    public static MapDeliveryPresenterModule_ProvideFactory create(MapDeliveryPresenterModule module,
                                                                   Provider<IDatabaseDelivery> databaseDeliveryProvider, Provider<IThinkersAPI> iThinkersAPIProvider) {
        return new MapDeliveryPresenterModule_ProvideFactory(module, databaseDeliveryProvider, iThinkersAPIProvider);
    }

    /**
     * Takes already resolved dependencies in the same order as the module's provide(); throws
     * NullPointerException if the module returns null.
     */
    public static MapDeliveryPresenter provide(MapDeliveryPresenterModule instance, IDatabaseDelivery databaseDelivery, IThinkersAPI iThinkersAPI) {
        return Preconditions.checkNotNull(instance.provide(databaseDelivery, iThinkersAPI),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
