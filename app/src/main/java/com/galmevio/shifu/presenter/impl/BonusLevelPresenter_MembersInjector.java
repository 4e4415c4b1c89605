/*
 * Fills four fields of a BonusLevelPresenter from one Provider each: context, constants,
 * dataRepository and preferencesManager. The constructor or create stores the providers.
 * injectMembers calls get() on each at injection time, in that fixed order, and passes the result
 * to the matching static inject method. Each static method writes one field directly, so the
 * target fields must be reachable from this package, and any one of them can be set on its own.
 */
package com.galmevio.shifu.presenter.impl;

import android.content.Context;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusLevelPresenter_MembersInjector implements MembersInjector<BonusLevelPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  public BonusLevelPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Constants> constantsProvider,
      Provider<IDataRepository> dataRepositoryProvider,
      Provider<IPreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.constantsProvider = constantsProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<BonusLevelPresenter> create(
      Provider<Context> contextProvider,
      Provider<Constants> constantsProvider,
      Provider<IDataRepository> dataRepositoryProvider,
      Provider<IPreferencesManager> preferencesManagerProvider) {
    return new BonusLevelPresenter_MembersInjector(
        contextProvider, constantsProvider, dataRepositoryProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(BonusLevelPresenter instance) {
    // Each provider is queried on every injectMembers call. Whether two injected presenters share
    // an object therefore depends on that provider's scope, not on this class.
    injectContext(instance, contextProvider.get());
    injectConstants(instance, constantsProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectContext(BonusLevelPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectConstants(BonusLevelPresenter instance, Constants constants) {
    instance.constants = constants;
  }

  public static void injectDataRepository(
      BonusLevelPresenter instance, IDataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectPreferencesManager(
      BonusLevelPresenter instance, IPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
