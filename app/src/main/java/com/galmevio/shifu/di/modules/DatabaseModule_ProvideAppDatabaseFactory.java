/*
 * Provides the AppDatabase by calling DatabaseModule.provideAppDatabase each time get runs. This
 * factory keeps no instance, so whether callers share one database object depends on the module or
 * on how the factory is wrapped. A null return throws NullPointerException.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module);
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
