/*
 * Fills NotificationListActivity's presenter and analytics fields: injectMembers asks each
 * provider for a value on every call, presenter first, and assigns it straight to the field, while
 * the static methods set one field from a value the caller already holds.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.presenter.base.INotificationListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListActivity_MembersInjector implements MembersInjector<NotificationListActivity> {
  private final Provider<INotificationListPresenter> mPresenterProvider;

  /**
   * Holds a provider rather than an instance, so the value is only obtained when injectMembers
   * runs.
   */
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public NotificationListActivity_MembersInjector(Provider<INotificationListPresenter> mPresenterProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  public static MembersInjector<NotificationListActivity> create(Provider<INotificationListPresenter> mPresenterProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new NotificationListActivity_MembersInjector(mPresenterProvider, mFirebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(NotificationListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
  }

  public static void injectMPresenter(NotificationListActivity instance, INotificationListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Needs the activity's lateinit property to be visible from this package.
   */
  public static void injectMFirebaseAnalytics(NotificationListActivity instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }
}
