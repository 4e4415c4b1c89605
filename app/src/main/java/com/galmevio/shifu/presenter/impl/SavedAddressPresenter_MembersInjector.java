/*
 * Feeds SavedAddressPresenter a data repository and constants from two Providers. injectMembers
 * reads them in that order and passes each to a static setter that writes the lateinit property's
 * field directly. If the repository provider throws, constants stay unset and a later setView
 * fails on its first read.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets SavedAddressPresenter's @Inject fields. */
public final class SavedAddressPresenter_MembersInjector implements MembersInjector<SavedAddressPresenter> {
  private final Provider<IDataRepository> mDataRepositoryProvider;
  private final Provider<Constants> mConstantsProvider;

  public SavedAddressPresenter_MembersInjector(Provider<IDataRepository> mDataRepositoryProvider, Provider<Constants> mConstantsProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<SavedAddressPresenter> create(Provider<IDataRepository> mDataRepositoryProvider, Provider<Constants> mConstantsProvider) {
    return new SavedAddressPresenter_MembersInjector(mDataRepositoryProvider, mConstantsProvider);
  }

  @Override
  public void injectMembers(SavedAddressPresenter instance) {
    // Each call re-reads both providers and overwrites the fields.
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMDataRepository(SavedAddressPresenter instance, IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMConstants(SavedAddressPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
