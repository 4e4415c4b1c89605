/*
 * Supplies the IUniPayApi binding to Dagger: each get() call reaches UniPayApiModule.provide() via
 * the static provide, which throws NullPointerException if the module returns null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.epayments.unipay.api.IUniPayApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UniPayApiModule_ProvideFactory implements Factory<IUniPayApi> {
  private final UniPayApiModule module;

  /**
   * The module is the only state, so get() needs no other dependency first.
   */
  public UniPayApiModule_ProvideFactory(UniPayApiModule module) {
    this.module = module;
  }

  @Override
  public IUniPayApi get() {
    return provide(module);
  }

  public static UniPayApiModule_ProvideFactory create(UniPayApiModule module) {
    return new UniPayApiModule_ProvideFactory(module);
  }

  public static IUniPayApi provide(UniPayApiModule module) {
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
