/*
 * Fills the context, dataRepository and preferencesManager fields of a BonusLevelsPresenter, with
 * no Constants provider, unlike the BonusLevelPresenter injector. injectMembers asks each of the
 * three providers for a value when called, in that order, and hands it to the matching static
 * method. That method assigns the field directly, so the fields must not be private.
 */
package com.galmevio.shifu.presenter.impl;

import android.content.Context;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusLevelsPresenter_MembersInjector implements MembersInjector<BonusLevelsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  public BonusLevelsPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<IDataRepository> dataRepositoryProvider,
      Provider<IPreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<BonusLevelsPresenter> create(Provider<Context> contextProvider,
      Provider<IDataRepository> dataRepositoryProvider,
      Provider<IPreferencesManager> preferencesManagerProvider) {
    return new BonusLevelsPresenter_MembersInjector(contextProvider, dataRepositoryProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(BonusLevelsPresenter instance) {
    // A new value is requested from every provider on each injection, so sharing across instances
    // depends on the provider's scope.
    injectContext(instance, contextProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectContext(BonusLevelsPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectDataRepository(BonusLevelsPresenter instance,
      IDataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectPreferencesManager(BonusLevelsPresenter instance,
      IPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
