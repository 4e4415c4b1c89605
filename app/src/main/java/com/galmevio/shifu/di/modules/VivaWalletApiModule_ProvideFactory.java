/*
 * Supplies the IVivaWalletApi binding to Dagger: get() calls the static provide, which asks
 * VivaWalletApiModule.provide() for the api and throws NullPointerException if it returns null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.epayments.vivawallet.api.IVivaWalletApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VivaWalletApiModule_ProvideFactory implements Factory<IVivaWalletApi> {
  private final VivaWalletApiModule module;

  public VivaWalletApiModule_ProvideFactory(VivaWalletApiModule module) {
    this.module = module;
  }

  @Override
  public IVivaWalletApi get() {
    return provide(module);
  }

  /**
   * Equivalent to the public constructor; neither validates the module, so a null one surfaces
   * only when get() runs.
   */
  public static VivaWalletApiModule_ProvideFactory create(VivaWalletApiModule module) {
    return new VivaWalletApiModule_ProvideFactory(module);
  }

  public static IVivaWalletApi provide(VivaWalletApiModule module) {
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
