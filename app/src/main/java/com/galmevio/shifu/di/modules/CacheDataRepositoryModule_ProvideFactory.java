/*
 * Supplies an IDataRepository from CacheDataRepositoryModule.provide. get holds no state beyond
 * the module reference, so each call asks the module again. The static provide rejects a null
 * repository with a NullPointerException carrying the fixed message.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.repository.base.IDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheDataRepositoryModule_ProvideFactory implements Factory<IDataRepository> {
  private final CacheDataRepositoryModule module;

  public CacheDataRepositoryModule_ProvideFactory(CacheDataRepositoryModule module) {
    this.module = module;
  }

  @Override
  public IDataRepository get() {
    return provide(module);
  }

  public static CacheDataRepositoryModule_ProvideFactory create(
      CacheDataRepositoryModule module) {
    return new CacheDataRepositoryModule_ProvideFactory(module);
  }

  public static IDataRepository provide(CacheDataRepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
