/*
 * Supplies IThinkersAPI by forwarding each get() to the module's no-argument provide() and
 * checking the result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IThinkersApiModule_ProvideFactory implements Factory<IThinkersAPI> {
  /**
   * Final; the same module serves every get().
   */
  private final IThinkersApiModule module;

  public IThinkersApiModule_ProvideFactory(IThinkersApiModule module){
    this.module = module;
  }

  @Override
  public IThinkersAPI get(){
    return provide(module);
  }

  /**
   * Only wraps the constructor.
   */
  public static IThinkersApiModule_ProvideFactory create(IThinkersApiModule module){
    return new IThinkersApiModule_ProvideFactory(module);
  }

  /**
   * Static form usable without a factory; null from the module throws NullPointerException.
   */
  public static IThinkersAPI provide(IThinkersApiModule instance){
    return Preconditions.checkNotNull(instance.provide(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
