/*
 * Exposes the module's IApiPanda to the graph; get() and the static provide both call the module's
 * provide with no inputs.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PandaApiModule_ProvideFactory implements Factory<IApiPanda> {
  private final PandaApiModule module;

  public PandaApiModule_ProvideFactory(PandaApiModule module) {
    this.module = module;
  }

  @Override
  public IApiPanda get() {
    return provide(module);
  }

  public static PandaApiModule_ProvideFactory create(PandaApiModule module) {
    return new PandaApiModule_ProvideFactory(module);
  }

  public static IApiPanda provide(PandaApiModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
