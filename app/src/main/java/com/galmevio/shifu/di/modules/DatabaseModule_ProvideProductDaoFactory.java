/*
 * Obtains a ProductDao from DatabaseModule.provideProductDao, which needs an AppDatabase. get
 * first pulls the database from databaseProvider. The static provideProductDao then passes it to
 * the module and null-checks the DAO. Because that method is static, a caller can supply its own
 * AppDatabase without building a factory.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.room.AppDatabase;
import com.galmevio.shifu.data.room.dao.ProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideProductDaoFactory implements Factory<ProductDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideProductDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductDao get() {
    return provideProductDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideProductDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideProductDaoFactory(module, databaseProvider);
  }

  public static ProductDao provideProductDao(DatabaseModule instance, AppDatabase database) {
    // A null DAO from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProductDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
