/*
 * Provides IFirebasePanda by calling the stored module's provide() on each get() and rejecting
 * null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IFirebasePanda;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebasePandaApiModule_ProvideFactory implements Factory<IFirebasePanda> {
    /**
     * Set once by the constructor or create() and read on every get().
     */
    private final FirebasePandaApiModule module;

    public FirebasePandaApiModule_ProvideFactory(FirebasePandaApiModule module){
        this.module = module;
    }

    @Override
    public IFirebasePanda get(){
        return provide(module);
    }

    public static FirebasePandaApiModule_ProvideFactory create(FirebasePandaApiModule module){
        return new FirebasePandaApiModule_ProvideFactory(module);
    }

    /**
     * Static path shared by get(); a null result throws NullPointerException with the message
     * below.
     */
    public static IFirebasePanda provide(FirebasePandaApiModule instance){
        return Preconditions.checkNotNull(instance.provide(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
