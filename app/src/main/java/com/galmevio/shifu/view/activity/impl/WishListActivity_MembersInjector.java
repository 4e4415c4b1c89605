/*
 * Fills WishListActivity's presenter and analytics fields from two Providers, as a Dagger
 * MembersInjector. injectMembers calls get on each Provider, presenter first, and writes the
 * result through a static method that sets one field. Those static methods can be called directly.
 */
package com.galmevio.shifu.view.activity.impl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.presenter.impl.WishListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListActivity_MembersInjector implements MembersInjector<WishListActivity> {
  private final Provider<WishListPresenter> mPresenterProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public WishListActivity_MembersInjector(
      Provider<WishListPresenter> mPresenterProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  public static MembersInjector<WishListActivity> create(
      Provider<WishListPresenter> mPresenterProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new WishListActivity_MembersInjector(mPresenterProvider, mFirebaseAnalyticsProvider);
  }

  /**
   * Must complete before onCreate reaches setupUi, because both fields are used there. If the
   * presenter Provider throws, the analytics field stays null.
   */
  @Override
  public void injectMembers(WishListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
  }

  public static void injectMPresenter(
      WishListActivity instance, WishListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMFirebaseAnalytics(
      WishListActivity instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }
}
