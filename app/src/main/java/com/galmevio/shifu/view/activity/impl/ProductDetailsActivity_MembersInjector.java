/*
 * Fills a ProductDetailsActivity's dependency fields from seven javax.inject Providers under
 * Dagger's MembersInjector contract. The constructor, or the create factory that forwards to it,
 * stores one Provider per dependency. injectMembers then calls get on each Provider in a fixed
 * order and passes the value to a static inject method that writes exactly one field. The static
 * methods can also be called on their own to set a single field. Whether get returns a new or a
 * shared instance depends on how each Provider is bound, not on this class.
 */
package com.galmevio.shifu.view.activity.impl;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector
    implements MembersInjector<ProductDetailsActivity> {
  /**
   * One Provider per injected field. Each is read only inside injectMembers, so the object is
   * resolved when injection runs, not when this injector is built.
   */
  private final Provider<ProductDetailsPresenter> mPresenterProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  private final Provider<GoogleAnalytics> mGoogleAnalyticsProvider;

  private final Provider<AppEventsLogger> mAppEventsLoggerProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  private final Provider<BasketUseCase> mBasketUseCaseProvider;

  /**
   * Stores the Providers as given without calling them, so building the injector has no side
   * effects on the dependency graph.
   */
  public ProductDetailsActivity_MembersInjector(
      Provider<ProductDetailsPresenter> mPresenterProvider,
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<GoogleAnalytics> mGoogleAnalyticsProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<BasketUseCase> mBasketUseCaseProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mGoogleAnalyticsProvider = mGoogleAnalyticsProvider;
    this.mAppEventsLoggerProvider = mAppEventsLoggerProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
    this.mBasketUseCaseProvider = mBasketUseCaseProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It only wraps the Providers
   * in a new injector.
   */
  public static MembersInjector<ProductDetailsActivity> create(
      Provider<ProductDetailsPresenter> mPresenterProvider,
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<GoogleAnalytics> mGoogleAnalyticsProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<BasketUseCase> mBasketUseCaseProvider) {
    return new ProductDetailsActivity_MembersInjector(
        mPresenterProvider,
        mConstantsProvider,
        mPreferencesManagerProvider,
        mGoogleAnalyticsProvider,
        mAppEventsLoggerProvider,
        mProductListSingletonProvider,
        mBasketUseCaseProvider);
  }

  /**
   * Must run before the activity reads any of these fields, because until then they hold null. The
   * Providers are called one at a time in the order written. If one throws, the fields before it
   * are already set and the ones after it stay null.
   */
  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMGoogleAnalytics(instance, mGoogleAnalyticsProvider.get());
    injectMAppEventsLogger(instance, mAppEventsLoggerProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
    injectMBasketUseCase(instance, mBasketUseCaseProvider.get());
  }

  /**
   * Writes straight to the activity's field, so the field must be visible to this package. The
   * same goes for every inject method below.
   */
  public static void injectMPresenter(
      ProductDetailsActivity instance, ProductDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMConstants(ProductDetailsActivity instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPreferencesManager(
      ProductDetailsActivity instance, IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMGoogleAnalytics(
      ProductDetailsActivity instance, GoogleAnalytics mGoogleAnalytics) {
    instance.mGoogleAnalytics = mGoogleAnalytics;
  }

  public static void injectMAppEventsLogger(
      ProductDetailsActivity instance, AppEventsLogger mAppEventsLogger) {
    instance.mAppEventsLogger = mAppEventsLogger;
  }

  public static void injectMProductListSingleton(
      ProductDetailsActivity instance, ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }

  public static void injectMBasketUseCase(
      ProductDetailsActivity instance, BasketUseCase mBasketUseCase) {
    instance.mBasketUseCase = mBasketUseCase;
  }
}
