/*
 * Provides IFirebaseDataApi by forwarding get() to the module's provide() with no arguments and
 * checking that the result is non-null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseDataApiModule_ProvideFactory implements Factory<IFirebaseDataApi> {
  private final FirebaseDataApiModule module;

  public FirebaseDataApiModule_ProvideFactory(FirebaseDataApiModule module){
    this.module = module;
  }

  @Override
  public IFirebaseDataApi get(){
    return provide(module);
  }

  /**
   * Static builder that only wraps the constructor.
   */
  public static FirebaseDataApiModule_ProvideFactory create(FirebaseDataApiModule module){
    return new FirebaseDataApiModule_ProvideFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module gives null.
   */
  public static IFirebaseDataApi provide(FirebaseDataApiModule instance){
    return Preconditions.checkNotNull(instance.provide(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
