/*
 * Supplies an IPredictionRepository from the module. The factory holds only the module, and get()
 * passes it to the static provide, which any caller with a module in hand can also use directly.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.repository.base.IPredictionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PredictionRepositoryModule_ProvideFactory implements Factory<IPredictionRepository> {
  private final PredictionRepositoryModule module;

  public PredictionRepositoryModule_ProvideFactory(PredictionRepositoryModule module) {
    this.module = module;
  }

  @Override
  public IPredictionRepository get() {
    return provide(module);
  }

  public static PredictionRepositoryModule_ProvideFactory create(PredictionRepositoryModule module) {
    return new PredictionRepositoryModule_ProvideFactory(module);
  }

  public static IPredictionRepository provide(PredictionRepositoryModule instance) {
    // A null repository triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
