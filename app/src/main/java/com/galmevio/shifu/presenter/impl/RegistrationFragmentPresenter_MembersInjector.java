/*
 * Fills the five @Inject fields of RegistrationFragmentPresenter from Dagger providers. create and
 * the constructor only store the providers. injectMembers then asks each provider for a value once
 * and hands it to a static setter, which writes the package-private field directly. The
 * presenter's constructor triggers this through App.getComponent().inject(this), so the fields are
 * set before any other presenter method can run.
 */
package com.galmevio.shifu.presenter.impl;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragmentPresenter_MembersInjector
    implements MembersInjector<RegistrationFragmentPresenter> {
  /**
   * Each field holds a Provider rather than a value. A value is fetched only when injectMembers
   * runs, once per presenter instance.
   */
  private final Provider<APIInterfacePoster> apiPosterObserversProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  private final Provider<FirebaseMessaging> mFirebaseMessagingProvider;

  private final Provider<AppEventsLogger> mAppEventsLoggerProvider;

  private final Provider<Constants> mConstantsProvider;

  public RegistrationFragmentPresenter_MembersInjector(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<FirebaseMessaging> mFirebaseMessagingProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<Constants> mConstantsProvider) {
    this.apiPosterObserversProvider = apiPosterObserversProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mFirebaseMessagingProvider = mFirebaseMessagingProvider;
    this.mAppEventsLoggerProvider = mAppEventsLoggerProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  /**
   * Static factory that does the same as the constructor. Callers use it to get the injector as a
   * MembersInjector.
   */
  public static MembersInjector<RegistrationFragmentPresenter> create(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<FirebaseMessaging> mFirebaseMessagingProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<Constants> mConstantsProvider) {
    return new RegistrationFragmentPresenter_MembersInjector(
        apiPosterObserversProvider,
        mDataRepositoryProvider,
        mFirebaseMessagingProvider,
        mAppEventsLoggerProvider,
        mConstantsProvider);
  }

  /**
   * Assigns the fields in a fixed order, one provider call each. If a provider throws, the fields
   * assigned after it stay null.
   */
  @Override
  public void injectMembers(RegistrationFragmentPresenter instance) {
    injectApiPosterObservers(instance, apiPosterObserversProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMFirebaseMessaging(instance, mFirebaseMessagingProvider.get());
    injectMAppEventsLogger(instance, mAppEventsLoggerProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  /**
   * The static setters write the fields without a provider, so they need the same package as the
   * presenter to reach its package-private fields.
   */
  public static void injectApiPosterObservers(RegistrationFragmentPresenter instance,
      APIInterfacePoster apiPosterObservers) {
    instance.apiPosterObservers = apiPosterObservers;
  }

  public static void injectMDataRepository(RegistrationFragmentPresenter instance,
      IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMFirebaseMessaging(RegistrationFragmentPresenter instance,
      FirebaseMessaging mFirebaseMessaging) {
    instance.mFirebaseMessaging = mFirebaseMessaging;
  }

  public static void injectMAppEventsLogger(RegistrationFragmentPresenter instance,
      AppEventsLogger mAppEventsLogger) {
    instance.mAppEventsLogger = mAppEventsLogger;
  }

  public static void injectMConstants(RegistrationFragmentPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
