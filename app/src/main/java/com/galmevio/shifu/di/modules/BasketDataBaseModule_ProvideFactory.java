/*
 * Creates a BasketDataBase from BasketDataBaseModule using a DBHelper. get takes a DBHelper from
 * helperProvider at call time, and the static provide then passes it to the module and checks the
 * result. Whether successive calls share one DBHelper depends on that provider, not on this class.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase;
import com.galmevio.shifu.data.dbSQL.impl.DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketDataBaseModule_ProvideFactory implements Factory<BasketDataBase> {
  private final BasketDataBaseModule module;

  private final Provider<DBHelper> helperProvider;

  public BasketDataBaseModule_ProvideFactory(BasketDataBaseModule module,
      Provider<DBHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public BasketDataBase get() {
    return provide(module, helperProvider.get());
  }

  public static BasketDataBaseModule_ProvideFactory create(BasketDataBaseModule module,
      Provider<DBHelper> helperProvider) {
    return new BasketDataBaseModule_ProvideFactory(module, helperProvider);
  }

  public static BasketDataBase provide(BasketDataBaseModule instance, DBHelper helper) {
    // A null from the module becomes a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provide(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
