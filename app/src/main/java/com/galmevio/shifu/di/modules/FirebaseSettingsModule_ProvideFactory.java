/*
 * Supplies IFirebaseSettings: get() forwards to the module's provide(), which takes no
 * dependencies, and rejects a null return.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseSettingsModule_ProvideFactory implements Factory<IFirebaseSettings> {
  private final FirebaseSettingsModule module;

  public FirebaseSettingsModule_ProvideFactory(FirebaseSettingsModule module){
    this.module = module;
  }

  @Override
  public IFirebaseSettings get(){
    return provide(module);
  }

  /**
   * Only wraps the constructor, with no extra setup.
   */
  public static FirebaseSettingsModule_ProvideFactory create(FirebaseSettingsModule module){
    return new FirebaseSettingsModule_ProvideFactory(module);
  }

  /**
   * NullPointerException with the message below is thrown if the module returns null.
   */
  public static IFirebaseSettings provide(FirebaseSettingsModule instance){
    return Preconditions.checkNotNull(instance.provide(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
