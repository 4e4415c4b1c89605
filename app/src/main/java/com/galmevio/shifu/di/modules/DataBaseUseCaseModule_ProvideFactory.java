/*
 * Returns the IDataBaseUseCase that DataBaseUseCaseModule.provide builds, and takes no other
 * dependencies. get delegates to the static provide, which calls the module each time and turns a
 * null result into a NullPointerException carrying the fixed message.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.domain.interactor.IDataBaseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataBaseUseCaseModule_ProvideFactory implements Factory<IDataBaseUseCase> {
  private final DataBaseUseCaseModule module;

  public DataBaseUseCaseModule_ProvideFactory(DataBaseUseCaseModule module) {
    this.module = module;
  }

  @Override
  public IDataBaseUseCase get() {
    return provide(module);
  }

  public static DataBaseUseCaseModule_ProvideFactory create(DataBaseUseCaseModule module) {
    return new DataBaseUseCaseModule_ProvideFactory(module);
  }

  public static IDataBaseUseCase provide(DataBaseUseCaseModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
