/*
 * Gives SettingsFragmentPresenter its data repository. injectMembers reads the single Provider
 * once per call and passes the value to injectDataRepository, a static setter that assigns the
 * package-visible field and can also be used alone.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.repository.base.IDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentPresenter_MembersInjector implements MembersInjector<SettingsFragmentPresenter> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  public SettingsFragmentPresenter_MembersInjector(Provider<IDataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<SettingsFragmentPresenter> create(Provider<IDataRepository> dataRepositoryProvider) {
    return new SettingsFragmentPresenter_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragmentPresenter instance) {
    // Calling injectMembers again replaces the field with a fresh get() result.
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectDataRepository(SettingsFragmentPresenter instance, IDataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
