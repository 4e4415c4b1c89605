/*
 * Fills the injectable fields of EnterConfirmationCodePresenter from five Dagger providers. The
 * constructor or the static create factory stores one provider per dependency. injectMembers then
 * asks each provider for an instance and hands it to the matching static inject method, which
 * writes it straight into the presenter's field. The static methods can also be called on their
 * own to set a single field. Because the fields are assigned directly, they must be visible from
 * this package.
 */
package com.galmevio.shifu.presenter.impl;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterConfirmationCodePresenter_MembersInjector
        implements MembersInjector<EnterConfirmationCodePresenter> {
  /**
   * Each provider field is final and set only by the constructor. get() is called once per
   * injectMembers call, so whether a shared or new object arrives depends on the provider's
   * binding.
   */
  private final Provider<APIInterfacePoster> apiPosterObserversProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  private final Provider<FirebaseMessaging> mFirebaseMessagingProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public EnterConfirmationCodePresenter_MembersInjector(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<Constants> mConstantsProvider, Provider<IDataRepository> mDataRepositoryProvider,
      Provider<FirebaseMessaging> mFirebaseMessagingProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.apiPosterObserversProvider = apiPosterObserversProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mFirebaseMessagingProvider = mFirebaseMessagingProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<EnterConfirmationCodePresenter> create(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<Constants> mConstantsProvider, Provider<IDataRepository> mDataRepositoryProvider,
      Provider<FirebaseMessaging> mFirebaseMessagingProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new EnterConfirmationCodePresenter_MembersInjector(
        apiPosterObserversProvider,
        mConstantsProvider,
        mDataRepositoryProvider,
        mFirebaseMessagingProvider,
        mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(EnterConfirmationCodePresenter instance) {
    // Fields are written in a fixed order, API client first and preferences last. Each assignment
    // overwrites whatever the presenter held before, so injecting the same instance twice replaces
    // all five references.
    injectApiPosterObservers(instance, apiPosterObserversProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMFirebaseMessaging(instance, mFirebaseMessagingProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectApiPosterObservers(
      EnterConfirmationCodePresenter instance, APIInterfacePoster apiPosterObservers) {
    // A plain field write with no null check, so a null argument leaves the field null.
    instance.apiPosterObservers = apiPosterObservers;
  }

  public static void injectMConstants(
      EnterConfirmationCodePresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMDataRepository(
      EnterConfirmationCodePresenter instance, IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMFirebaseMessaging(
      EnterConfirmationCodePresenter instance, FirebaseMessaging mFirebaseMessaging) {
    instance.mFirebaseMessaging = mFirebaseMessaging;
  }

  public static void injectMPreferencesManager(
      EnterConfirmationCodePresenter instance, IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
