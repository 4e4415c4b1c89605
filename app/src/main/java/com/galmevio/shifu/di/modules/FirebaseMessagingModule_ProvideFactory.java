/*
 * Supplies FirebaseMessaging through the module's no-argument provide(), which is called anew on
 * every get() and checked against null.
 */
package com.galmevio.shifu.di.modules;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseMessagingModule_ProvideFactory implements Factory<FirebaseMessaging> {
  /**
   * Final, so the module is fixed for the factory's whole life.
   */
  private final FirebaseMessagingModule module;

  public FirebaseMessagingModule_ProvideFactory(FirebaseMessagingModule module){
    this.module = module;
  }

  @Override
  public FirebaseMessaging get(){
    return provide(module);
  }

  public static FirebaseMessagingModule_ProvideFactory create(FirebaseMessagingModule module){
    return new FirebaseMessagingModule_ProvideFactory(module);
  }

  /**
   * Callable without a factory instance; null from the module throws NullPointerException.
   */
  public static FirebaseMessaging provide(FirebaseMessagingModule instance){
    return Preconditions.checkNotNull(instance.provide(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
