/*
 * Dagger MembersInjector that sets the DBHelper and preferences-manager fields of
 * PredictionRepository. injectMembers fetches one value from each Provider and assigns it through
 * static methods, which can also be called one at a time.
 */
package com.galmevio.shifu.data.repository.impl;

import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.preference.IPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PredictionRepository_MembersInjector implements MembersInjector<PredictionRepository> {
  private final Provider<DBHelper> mDBHelperProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public PredictionRepository_MembersInjector(Provider<DBHelper> mDBHelperProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.mDBHelperProvider = mDBHelperProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<PredictionRepository> create(
      Provider<DBHelper> mDBHelperProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new PredictionRepository_MembersInjector(mDBHelperProvider, mPreferencesManagerProvider);
  }

  /**
   * The database helper is assigned before the preferences manager, and each is taken fresh from
   * its provider on every call.
   */
  @Override
  public void injectMembers(PredictionRepository instance) {
    injectMDBHelper(instance, mDBHelperProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  /**
   * Direct assignment to the repository's non-private field, with no null check.
   */
  public static void injectMDBHelper(PredictionRepository instance, DBHelper mDBHelper) {
    instance.mDBHelper = mDBHelper;
  }

  public static void injectMPreferencesManager(PredictionRepository instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
