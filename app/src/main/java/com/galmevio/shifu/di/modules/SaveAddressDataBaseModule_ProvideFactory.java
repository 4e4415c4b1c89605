/*
 * Supplies the ISaveAddressDataBase binding to Dagger by passing a DBHelper to
 * SaveAddressDataBaseModule.provide. get() asks the stored DBHelper provider on each call and
 * hands the result to the static provide, which throws if the module returns null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase;
import com.galmevio.shifu.data.dbSQL.impl.DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaveAddressDataBaseModule_ProvideFactory implements Factory<ISaveAddressDataBase> {
  private final SaveAddressDataBaseModule module;

  private final Provider<DBHelper> dbHelperProvider;

  public SaveAddressDataBaseModule_ProvideFactory(SaveAddressDataBaseModule module,
      Provider<DBHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public ISaveAddressDataBase get() {
    // Whether the DBHelper is shared or fresh on each call depends on the scope of the injected
    // provider, not on this factory.
    return provide(module, dbHelperProvider.get());
  }

  public static SaveAddressDataBaseModule_ProvideFactory create(SaveAddressDataBaseModule module,
      Provider<DBHelper> dbHelperProvider) {
    return new SaveAddressDataBaseModule_ProvideFactory(module, dbHelperProvider);
  }

  public static ISaveAddressDataBase provide(SaveAddressDataBaseModule module,
      DBHelper dbHelper) {
    return Preconditions.checkNotNull(module.provide(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
