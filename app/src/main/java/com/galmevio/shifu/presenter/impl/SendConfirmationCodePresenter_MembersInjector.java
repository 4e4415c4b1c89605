/*
 * Assigns five dependencies to SendConfirmationCodePresenter: poster API, constants, data
 * repository, FirebaseMessaging and preferences manager. The constructor and create capture one
 * Provider for each. injectMembers then reads them in that order and routes each value through its
 * static setter. Those setters assign package-visible fields and may also be called singly.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendConfirmationCodePresenter_MembersInjector implements MembersInjector<SendConfirmationCodePresenter> {
  /**
   * Only providers are stored, and values are fetched when injectMembers runs, so a binding that
   * hands out new objects gives each injected presenter its own.
   */
  private final Provider<APIInterfacePoster> apiPosterObserversProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  private final Provider<FirebaseMessaging> mFirebaseMessagingProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  /**
   * All five parameter types differ, so a misordered argument fails to compile instead of wiring
   * the wrong field.
   */
  public SendConfirmationCodePresenter_MembersInjector(Provider<APIInterfacePoster> apiPosterObserversProvider, Provider<Constants> mConstantsProvider, Provider<IDataRepository> mDataRepositoryProvider, Provider<FirebaseMessaging> mFirebaseMessagingProvider, Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.apiPosterObserversProvider = apiPosterObserversProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mFirebaseMessagingProvider = mFirebaseMessagingProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<SendConfirmationCodePresenter> create(Provider<APIInterfacePoster> apiPosterObserversProvider, Provider<Constants> mConstantsProvider, Provider<IDataRepository> mDataRepositoryProvider, Provider<FirebaseMessaging> mFirebaseMessagingProvider, Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new SendConfirmationCodePresenter_MembersInjector(apiPosterObserversProvider, mConstantsProvider, mDataRepositoryProvider, mFirebaseMessagingProvider, mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(SendConfirmationCodePresenter instance) {
    // Fields are set one by one; a throwing get() leaves the later fields as they were.
    injectApiPosterObservers(instance, apiPosterObserversProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMFirebaseMessaging(instance, mFirebaseMessagingProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectApiPosterObservers(SendConfirmationCodePresenter instance, APIInterfacePoster apiPosterObservers) {
    instance.apiPosterObservers = apiPosterObservers;
  }

  public static void injectMConstants(SendConfirmationCodePresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMDataRepository(SendConfirmationCodePresenter instance, IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  /**
   * The FirebaseMessaging value is stored as the provider returns it; this class calls nothing on
   * it.
   */
  public static void injectMFirebaseMessaging(SendConfirmationCodePresenter instance, FirebaseMessaging mFirebaseMessaging) {
    instance.mFirebaseMessaging = mFirebaseMessaging;
  }

  public static void injectMPreferencesManager(SendConfirmationCodePresenter instance, IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
