/*
 * Provides the APIInterfacePoster returned by the module's provide. create wraps a module in a
 * factory, and get() delegates through the static provide, which needs no other inputs.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PosterApiModule_ProvideFactory implements Factory<APIInterfacePoster> {
  private final PosterApiModule module;

  public PosterApiModule_ProvideFactory(PosterApiModule module) {
    this.module = module;
  }

  @Override
  public APIInterfacePoster get() {
    return provide(module);
  }

  public static PosterApiModule_ProvideFactory create(PosterApiModule module) {
    return new PosterApiModule_ProvideFactory(module);
  }

  public static APIInterfacePoster provide(PosterApiModule instance) {
    // A null from the module results in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
