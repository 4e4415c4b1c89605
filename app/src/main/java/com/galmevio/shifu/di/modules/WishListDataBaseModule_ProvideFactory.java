/*
 * Supplies WishListDataBase instances to Dagger. get takes a DBHelper from its provider and passes
 * it, with the stored module, to the static provide. That method calls the module's own provide
 * and throws a NullPointerException with the given message if the module returns null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishListDataBaseModule_ProvideFactory implements Factory<WishListDataBase> {
  private final WishListDataBaseModule module;

  private final Provider<DBHelper> dbHelperProvider;

  public WishListDataBaseModule_ProvideFactory(WishListDataBaseModule module, Provider<DBHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public WishListDataBase get() {
    // A DBHelper is requested from the provider on every call, so whether instances are shared is
    // decided by that provider, not by this factory.
    return provide(module, dbHelperProvider.get());
  }

  public static WishListDataBaseModule_ProvideFactory create(WishListDataBaseModule module,
      Provider<DBHelper> dbHelperProvider) {
    return new WishListDataBaseModule_ProvideFactory(module, dbHelperProvider);
  }

  public static WishListDataBase provide(WishListDataBaseModule instance, DBHelper dbHelper) {
    return Preconditions.checkNotNull(instance.provide(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
