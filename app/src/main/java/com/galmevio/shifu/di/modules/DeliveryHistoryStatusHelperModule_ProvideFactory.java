/*
 * Supplies a DeliveryHistoryStatusHelper to Dagger by forwarding each get() call to the held
 * module's provide() method, which takes no further dependencies.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.view.adapter.expandablesMyOrders.utils.DeliveryHistoryStatusHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryHistoryStatusHelperModule_ProvideFactory implements Factory<DeliveryHistoryStatusHelper> {
    /**
     * The module whose provide() builds the helper, fixed at construction and reused for every
     * get().
     */
    private final DeliveryHistoryStatusHelperModule module;

    public DeliveryHistoryStatusHelperModule_ProvideFactory(DeliveryHistoryStatusHelperModule module){
        this.module = module;
    }

    @Override
    public DeliveryHistoryStatusHelper get(){
        return provide(module);
    }

    public static DeliveryHistoryStatusHelperModule_ProvideFactory create(DeliveryHistoryStatusHelperModule module){
        return new DeliveryHistoryStatusHelperModule_ProvideFactory(module);
    }

    /**
     * Static entry point that can be called without a factory instance; a null result from the
     * module throws NullPointerException with the message below.
     */
    public static DeliveryHistoryStatusHelper provide(DeliveryHistoryStatusHelperModule instance){
        return Preconditions.checkNotNull(instance.provide(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
