/*
 * Fills the eight injected fields of a MainDrawerFragment from Dagger providers. The injector is
 * built through create or the constructor with one Provider per field. Later, injectMembers asks
 * each provider for a value and passes it to the matching static inject method, which writes the
 * fragment field directly. The providers are kept as final fields and are asked again on every
 * injectMembers call, so one injector can fill many fragments. Each static inject method sets
 * exactly one field and can be called without an injector instance.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.facebook.appevents.AppEventsLogger;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.impl.ProductListPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Assigns the menu fragment's presenter, basket, preferences, analytics, constants and product list fields. */
public final class MainDrawerFragment_MembersInjector implements MembersInjector<MainDrawerFragment> {
  /**
   * One provider per injected field. None of them is asked for a value before injectMembers runs,
   * so building the injector creates no dependencies.
   */
  private final Provider<ProductListPresenter> mPresenterProvider;
  private final Provider<BasketUseCase> mBasketUseCaseProvider;
  private final Provider<IPreferencesManager> mPreferencesManagerProvider;
  private final Provider<GoogleAnalytics> mGoogleAnalyticsProvider;
  private final Provider<AppEventsLogger> mAppEventsLoggerProvider;
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;
  private final Provider<Constants> mConstantsProvider;
  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  /**
   * Only stores the providers. A null provider is not checked here and fails only when
   * injectMembers calls get on it.
   */
  public MainDrawerFragment_MembersInjector(Provider<ProductListPresenter> mPresenterProvider, Provider<BasketUseCase> mBasketUseCaseProvider, Provider<IPreferencesManager> mPreferencesManagerProvider, Provider<GoogleAnalytics> mGoogleAnalyticsProvider, Provider<AppEventsLogger> mAppEventsLoggerProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<Constants> mConstantsProvider, Provider<ProductListSingleton> mProductListSingletonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBasketUseCaseProvider = mBasketUseCaseProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mGoogleAnalyticsProvider = mGoogleAnalyticsProvider;
    this.mAppEventsLoggerProvider = mAppEventsLoggerProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as the MembersInjector interface so
   * callers need not name this class.
   */
  public static MembersInjector<MainDrawerFragment> create(Provider<ProductListPresenter> mPresenterProvider, Provider<BasketUseCase> mBasketUseCaseProvider, Provider<IPreferencesManager> mPreferencesManagerProvider, Provider<GoogleAnalytics> mGoogleAnalyticsProvider, Provider<AppEventsLogger> mAppEventsLoggerProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<Constants> mConstantsProvider, Provider<ProductListSingleton> mProductListSingletonProvider) {
    return new MainDrawerFragment_MembersInjector(mPresenterProvider, mBasketUseCaseProvider, mPreferencesManagerProvider, mGoogleAnalyticsProvider, mAppEventsLoggerProvider, mFirebaseAnalyticsProvider, mConstantsProvider, mProductListSingletonProvider);
  }

  /**
   * Calls get on each provider in a fixed order, presenter first and product list last, and
   * assigns each result as it is, null included. The fragment must not use any of these fields
   * before this has run.
   */
  @Override
  public void injectMembers(MainDrawerFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMBasketUseCase(instance, mBasketUseCaseProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMGoogleAnalytics(instance, mGoogleAnalyticsProvider.get());
    injectMAppEventsLogger(instance, mAppEventsLoggerProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must not be private; it has to be
   * reachable from this package.
   */
  public static void injectMPresenter(MainDrawerFragment instance, ProductListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMBasketUseCase(MainDrawerFragment instance, BasketUseCase mBasketUseCase) {
    instance.mBasketUseCase = mBasketUseCase;
  }

  public static void injectMPreferencesManager(MainDrawerFragment instance, IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMGoogleAnalytics(MainDrawerFragment instance, GoogleAnalytics mGoogleAnalytics) {
    instance.mGoogleAnalytics = mGoogleAnalytics;
  }

  public static void injectMAppEventsLogger(MainDrawerFragment instance, AppEventsLogger mAppEventsLogger) {
    instance.mAppEventsLogger = mAppEventsLogger;
  }

  public static void injectMFirebaseAnalytics(MainDrawerFragment instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectMConstants(MainDrawerFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  /**
   * Last in the injectMembers order, so the other seven fields are already set when the product
   * list is assigned.
   */
  public static void injectMProductListSingleton(MainDrawerFragment instance, ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }
}
