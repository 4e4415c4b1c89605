/*
 * Yields a BasketUseCase that BasketUseCaseModule builds around a DBHelper. On get,
 * dbHelperProvider is asked first. Only then is the module called through the static provide,
 * which throws NullPointerException on a null result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.domain.interactor.BasketUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketUseCaseModule_ProvideFactory implements Factory<BasketUseCase> {
  private final BasketUseCaseModule module;

  /**
   * This is held as a Provider, so the DBHelper is looked up on each get call and not once when
   * the factory is made.
   */
  private final Provider<DBHelper> dbHelperProvider;

  public BasketUseCaseModule_ProvideFactory(BasketUseCaseModule module,
      Provider<DBHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public BasketUseCase get() {
    return provide(module, dbHelperProvider.get());
  }

  public static BasketUseCaseModule_ProvideFactory create(BasketUseCaseModule module,
      Provider<DBHelper> dbHelperProvider) {
    return new BasketUseCaseModule_ProvideFactory(module, dbHelperProvider);
  }

  public static BasketUseCase provide(BasketUseCaseModule instance, DBHelper helper) {
    return Preconditions.checkNotNull(instance.provide(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
