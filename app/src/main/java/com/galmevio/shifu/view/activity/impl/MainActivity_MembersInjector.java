/*
 * Fills MainActivity's @Inject fields from five Providers held since construction. injectMembers
 * calls get() on each provider once, in a fixed order, and stores each result straight into the
 * matching package-visible field through the static inject methods; this is why the class sits in
 * MainActivity's package. create only forwards its arguments to the constructor.
 */
package com.galmevio.shifu.view.activity.impl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<EventManager> mEventManagerProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<DatabaseReference> mDatabaseReferenceProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  public MainActivity_MembersInjector(
      Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<DatabaseReference> mDatabaseReferenceProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mEventManagerProvider = mEventManagerProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mDatabaseReferenceProvider = mDatabaseReferenceProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<DatabaseReference> mDatabaseReferenceProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    return new MainActivity_MembersInjector(
        mConstantsProvider,
        mEventManagerProvider,
        mFirebaseAnalyticsProvider,
        mDatabaseReferenceProvider,
        mProductListSingletonProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks the providers again, so whether every activity receives the same instance
    // depends on how each Provider is scoped.
    injectMConstants(instance, mConstantsProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMDatabaseReference(instance, mDatabaseReferenceProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
  }

  /**
   * These static setters can also be called on their own to set one field without touching the
   * other providers.
   */
  public static void injectMConstants(MainActivity instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMEventManager(MainActivity instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }

  public static void injectMFirebaseAnalytics(
      MainActivity instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectMDatabaseReference(
      MainActivity instance, DatabaseReference mDatabaseReference) {
    instance.mDatabaseReference = mDatabaseReference;
  }

  public static void injectMProductListSingleton(
      MainActivity instance, ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }
}
