/*
 * Builds a DBHelper from DbHelperModule, given an Android Context. get asks contextProvider for
 * the Context at call time and passes it, together with the module, to the static provide. That
 * method calls the module and rejects a null helper with a NullPointerException.
 */
package com.galmevio.shifu.di.modules;

import android.content.Context;

import com.galmevio.shifu.data.dbSQL.impl.DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbHelperModule_ProvideFactory implements Factory<DBHelper> {
  private final DbHelperModule module;

  /**
   * The Context is fetched only when get runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public DbHelperModule_ProvideFactory(DbHelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DBHelper get() {
    return provide(module, contextProvider.get());
  }

  public static DbHelperModule_ProvideFactory create(DbHelperModule module,
      Provider<Context> contextProvider) {
    return new DbHelperModule_ProvideFactory(module, contextProvider);
  }

  public static DBHelper provide(DbHelperModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provide(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
