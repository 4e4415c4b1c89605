/*
 * Provides APIIikoInterface: each get() calls the module's provide(), and a null result is
 * rejected.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IikoApiModule_ProvideFactory implements Factory<APIIikoInterface> {
  /**
   * Set once in the constructor and read on every get().
   */
  private final IikoApiModule module;

  public IikoApiModule_ProvideFactory(IikoApiModule module){
    this.module = module;
  }

  @Override
  public APIIikoInterface get(){
    return provide(module);
  }

  public static IikoApiModule_ProvideFactory create(IikoApiModule module){
    return new IikoApiModule_ProvideFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static APIIikoInterface provide(IikoApiModule instance){
    return Preconditions.checkNotNull(instance.provide(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
