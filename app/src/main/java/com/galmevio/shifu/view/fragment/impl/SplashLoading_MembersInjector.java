/*
 * Fills the mPresenter, mFirebaseAnalytics and mConstants fields of SplashLoading from three
 * Dagger Providers kept since construction. injectMembers takes one value from each provider per
 * call, in that order, and assigns it through the matching static setter. The setters write the
 * fields directly, so those fields must be visible from this package.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashLoading_MembersInjector implements MembersInjector<SplashLoading> {
  private final Provider<SplashLoadingPresenter> mPresenterProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<Constants> mConstantsProvider;

  public SplashLoading_MembersInjector(Provider<SplashLoadingPresenter> mPresenterProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<Constants> mConstantsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  /**
   * Same as the constructor, storing the providers without asking any of them for a value.
   */
  public static MembersInjector<SplashLoading> create(
      Provider<SplashLoadingPresenter> mPresenterProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<Constants> mConstantsProvider) {
    return new SplashLoading_MembersInjector(mPresenterProvider, mFirebaseAnalyticsProvider, mConstantsProvider);
  }

  @Override
  public void injectMembers(SplashLoading instance) {
    // Each call to injectMembers asks every provider again. Whether it returns a fresh object or a
    // shared one depends on that provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMPresenter(SplashLoading instance, SplashLoadingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMFirebaseAnalytics(SplashLoading instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectMConstants(SplashLoading instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
