/*
 * Fills the five injected fields of BasketUseCase from Dagger providers. injectMembers takes one
 * value from each provider and assigns it through the static inject methods in a fixed order:
 * context, constants, Firebase, Facebook logger, Google Analytics. The setters write the
 * package-visible fields directly, so this class must stay in the same package as BasketUseCase.
 */
package com.galmevio.shifu.domain.interactor;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketUseCase_MembersInjector implements MembersInjector<BasketUseCase> {
  private final Provider<Context> mContextProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> mAppEventsLoggerProvider;

  private final Provider<GoogleAnalytics> mGoogleAnalyticsProvider;

  public BasketUseCase_MembersInjector(Provider<Context> mContextProvider,
      Provider<Constants> mConstantsProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<GoogleAnalytics> mGoogleAnalyticsProvider) {
    this.mContextProvider = mContextProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mAppEventsLoggerProvider = mAppEventsLoggerProvider;
    this.mGoogleAnalyticsProvider = mGoogleAnalyticsProvider;
  }

  public static MembersInjector<BasketUseCase> create(Provider<Context> mContextProvider,
      Provider<Constants> mConstantsProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<GoogleAnalytics> mGoogleAnalyticsProvider) {
    return new BasketUseCase_MembersInjector(mContextProvider, mConstantsProvider, mFirebaseAnalyticsProvider, mAppEventsLoggerProvider, mGoogleAnalyticsProvider);
  }

  @Override
  public void injectMembers(BasketUseCase instance) {
    // Each call fetches values from the providers again, so injecting the same instance twice may
    // replace earlier objects unless the providers are scoped.
    injectMContext(instance, mContextProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMAppEventsLogger(instance, mAppEventsLoggerProvider.get());
    injectMGoogleAnalytics(instance, mGoogleAnalyticsProvider.get());
  }

  /**
   * The static setters let a single field be assigned without an injector instance. They do no
   * null check, so a null value is stored as given.
   */
  public static void injectMContext(BasketUseCase instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMConstants(BasketUseCase instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMFirebaseAnalytics(BasketUseCase instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectMAppEventsLogger(BasketUseCase instance,
      AppEventsLogger mAppEventsLogger) {
    instance.mAppEventsLogger = mAppEventsLogger;
  }

  public static void injectMGoogleAnalytics(BasketUseCase instance,
      GoogleAnalytics mGoogleAnalytics) {
    instance.mGoogleAnalytics = mGoogleAnalytics;
  }
}
