/*
 * Hands out the IPlaziusAPI built by the module; there are no dependencies, so get() only passes
 * the stored module to the static provide.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaziusApiModule_ProvideFactory implements Factory<IPlaziusAPI> {
  private final PlaziusApiModule module;

  public PlaziusApiModule_ProvideFactory(PlaziusApiModule module) {
    this.module = module;
  }

  @Override
  public IPlaziusAPI get() {
    return provide(module);
  }

  public static PlaziusApiModule_ProvideFactory create(PlaziusApiModule module) {
    return new PlaziusApiModule_ProvideFactory(module);
  }

  public static IPlaziusAPI provide(PlaziusApiModule instance) {
    // A null from the module is not passed on: it becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
