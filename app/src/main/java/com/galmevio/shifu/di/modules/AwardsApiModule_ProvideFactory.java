/*
 * Returns the IAwardsApi that AwardsApiModule.provide creates, once per get call. The static
 * provide can be used without a factory instance and throws NullPointerException with the fixed
 * message when the module returns null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.firebaseAPI.awards.IAwardsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwardsApiModule_ProvideFactory implements Factory<IAwardsApi> {
  private final AwardsApiModule module;

  public AwardsApiModule_ProvideFactory(AwardsApiModule module) {
    this.module = module;
  }

  @Override
  public IAwardsApi get() {
    return provide(module);
  }

  public static AwardsApiModule_ProvideFactory create(AwardsApiModule module) {
    return new AwardsApiModule_ProvideFactory(module);
  }

  public static IAwardsApi provide(AwardsApiModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
