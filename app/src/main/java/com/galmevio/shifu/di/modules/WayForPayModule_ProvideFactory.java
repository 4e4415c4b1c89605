/*
 * Supplies WayForPayInterface to Dagger by forwarding each get() through the static provide to the
 * no-argument WayForPayModule.provide, rejecting a null result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.epayments.wayforpay.WayForPayInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WayForPayModule_ProvideFactory implements Factory<WayForPayInterface> {
  private final WayForPayModule module;

  public WayForPayModule_ProvideFactory(WayForPayModule module) {
    this.module = module;
  }

  @Override
  public WayForPayInterface get() {
    return provide(module);
  }

  public static WayForPayModule_ProvideFactory create(WayForPayModule module) {
    return new WayForPayModule_ProvideFactory(module);
  }

  /**
   * Usable without a factory instance; a null from the module throws NullPointerException with
   * this message.
   */
  public static WayForPayInterface provide(WayForPayModule module) {
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
