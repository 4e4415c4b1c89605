/*
 * Supplies IFirebaseAdminApi by calling the held module's provide() on each get(), with a null
 * check on the result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.firebaseAPI.admin.IFirebaseAdminApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAdminApiModule_ProvideFactory implements Factory<IFirebaseAdminApi> {
    /**
     * Final reference to the module passed at construction; every get() reads it.
     */
    private final FirebaseAdminApiModule module;

    public FirebaseAdminApiModule_ProvideFactory(FirebaseAdminApiModule module){
        this.module = module;
    }

    @Override
    public IFirebaseAdminApi get(){
        return provide(module);
    }

    public static FirebaseAdminApiModule_ProvideFactory create(FirebaseAdminApiModule module){
        return new FirebaseAdminApiModule_ProvideFactory(module);
    }

    /**
     * Static form of get(); a null return from the module becomes a NullPointerException carrying
     * the message below.
     */
    public static IFirebaseAdminApi provide(FirebaseAdminApiModule instance){
        return Preconditions.checkNotNull(instance.provide(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
