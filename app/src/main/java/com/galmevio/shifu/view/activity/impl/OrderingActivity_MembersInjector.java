/*
 * Implements Dagger's MembersInjector for OrderingActivity. It keeps one Provider for each of four
 * fields, and injectMembers asks each provider for a value and writes it straight into the
 * activity. The constructor and the static create method only store the providers, so nothing is
 * fetched until injection. Each static inject method sets a single field and can be called on its
 * own; injectMembers calls them in a fixed order: constants, preferences, analytics, then
 * presenter.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets OrderingActivity's @Inject fields. */
public final class OrderingActivity_MembersInjector implements MembersInjector<OrderingActivity> {
  private final Provider<Constants> mConstantsProvider;
  private final Provider<IPreferencesManager> mPrefProvider;
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;
  private final Provider<OrderingActivityPresenter> mPresenterProvider;

  public OrderingActivity_MembersInjector(Provider<Constants> mConstantsProvider, Provider<IPreferencesManager> mPrefProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<OrderingActivityPresenter> mPresenterProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPrefProvider = mPrefProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderingActivity> create(Provider<Constants> mConstantsProvider, Provider<IPreferencesManager> mPrefProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<OrderingActivityPresenter> mPresenterProvider) {
    return new OrderingActivity_MembersInjector(mConstantsProvider, mPrefProvider, mFirebaseAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderingActivity instance) {
    // get() runs on every injection, so whether two activities share a presenter depends on how
    // that provider is scoped.
    injectMConstants(instance, mConstantsProvider.get());
    injectMPref(instance, mPrefProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field is written directly, so it must not be private in OrderingActivity.
   */
  public static void injectMConstants(OrderingActivity instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPref(OrderingActivity instance, IPreferencesManager mPref) {
    instance.mPref = mPref;
  }

  public static void injectMFirebaseAnalytics(OrderingActivity instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectMPresenter(OrderingActivity instance, OrderingActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
