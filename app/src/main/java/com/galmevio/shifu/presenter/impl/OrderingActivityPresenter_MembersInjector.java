/*
 * Injects eight dependencies into OrderingActivityPresenter: an awards API, Constants,
 * ProductListSingleton, FirebaseAnalytics, an AppEventsLogger, the Poster API client, the data
 * repository and IGoogleMapApi. The constructor or create captures the providers once and holds
 * them in final fields. injectMembers walks them in declaration order, calls get() on each and
 * passes the value to a static setter that assigns the presenter's field without checks. The
 * setters are public and static, so a single field can be replaced on its own, for example to
 * supply a different repository.
 */
package com.galmevio.shifu.presenter.impl;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.IAwardsApi;
import com.galmevio.shifu.data.net.api.googlemap.IGoogleMapApi;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderingActivityPresenter_MembersInjector
        implements MembersInjector<OrderingActivityPresenter> {
  /**
   * Providers are not resolved at construction. A dependency that cannot be built therefore fails
   * only when injectMembers calls its get().
   */
  private final Provider<IAwardsApi> mAwardsApiProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> mAppEventsLoggerProvider;

  private final Provider<APIInterfacePoster> mApiPosterObserversProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  private final Provider<IGoogleMapApi> mGoogleMapApiProvider;

  public OrderingActivityPresenter_MembersInjector(
      Provider<IAwardsApi> mAwardsApiProvider,
      Provider<Constants> mConstantsProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<APIInterfacePoster> mApiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<IGoogleMapApi> mGoogleMapApiProvider) {
    this.mAwardsApiProvider = mAwardsApiProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mAppEventsLoggerProvider = mAppEventsLoggerProvider;
    this.mApiPosterObserversProvider = mApiPosterObserversProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mGoogleMapApiProvider = mGoogleMapApiProvider;
  }

  public static MembersInjector<OrderingActivityPresenter> create(
      Provider<IAwardsApi> mAwardsApiProvider,
      Provider<Constants> mConstantsProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<APIInterfacePoster> mApiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<IGoogleMapApi> mGoogleMapApiProvider) {
    return new OrderingActivityPresenter_MembersInjector(
        mAwardsApiProvider,
        mConstantsProvider,
        mProductListSingletonProvider,
        mFirebaseAnalyticsProvider,
        mAppEventsLoggerProvider,
        mApiPosterObserversProvider,
        mDataRepositoryProvider,
        mGoogleMapApiProvider);
  }

  @Override
  public void injectMembers(OrderingActivityPresenter instance) {
    // The awards API is requested first and the map API last. If one get() throws, the fields
    // before it are already set and those after it keep their previous values.
    injectMAwardsApi(instance, mAwardsApiProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMAppEventsLogger(instance, mAppEventsLoggerProvider.get());
    injectMApiPosterObservers(instance, mApiPosterObserversProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMGoogleMapApi(instance, mGoogleMapApiProvider.get());
  }

  public static void injectMAwardsApi(OrderingActivityPresenter instance, IAwardsApi mAwardsApi) {
    // Overwrites the field unconditionally, so passing null clears it.
    instance.mAwardsApi = mAwardsApi;
  }

  public static void injectMConstants(OrderingActivityPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMProductListSingleton(
      OrderingActivityPresenter instance, ProductListSingleton mProductListSingleton) {
    // ProductListSingleton arrives through its provider like the other dependencies. Whether every
    // presenter gets the same instance depends on how that binding is scoped.
    instance.mProductListSingleton = mProductListSingleton;
  }

  public static void injectMFirebaseAnalytics(
      OrderingActivityPresenter instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectMAppEventsLogger(
      OrderingActivityPresenter instance, AppEventsLogger mAppEventsLogger) {
    instance.mAppEventsLogger = mAppEventsLogger;
  }

  public static void injectMApiPosterObservers(
      OrderingActivityPresenter instance, APIInterfacePoster mApiPosterObservers) {
    instance.mApiPosterObservers = mApiPosterObservers;
  }

  public static void injectMDataRepository(
      OrderingActivityPresenter instance, IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMGoogleMapApi(
      OrderingActivityPresenter instance, IGoogleMapApi mGoogleMapApi) {
    // This is the last setter in the injectMembers sequence; once it returns, the presenter holds
    // all eight dependencies.
    instance.mGoogleMapApi = mGoogleMapApi;
  }
}
