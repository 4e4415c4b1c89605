/*
 * Exposes the IPromotionsApi created by the module; get() needs no other dependencies and forwards
 * the stored module to the static provide.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.IPromotionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionsApiModule_ProvideFactory implements Factory<IPromotionsApi> {
  private final PromotionsApiModule module;

  public PromotionsApiModule_ProvideFactory(PromotionsApiModule module) {
    this.module = module;
  }

  @Override
  public IPromotionsApi get() {
    return provide(module);
  }

  public static PromotionsApiModule_ProvideFactory create(PromotionsApiModule module) {
    return new PromotionsApiModule_ProvideFactory(module);
  }

  public static IPromotionsApi provide(PromotionsApiModule instance) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
