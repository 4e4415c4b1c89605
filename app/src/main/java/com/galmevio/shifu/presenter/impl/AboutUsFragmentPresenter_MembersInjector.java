/*
 * Implements Dagger's MembersInjector for AboutUsFragmentPresenter and fills its Context,
 * Constants and GoogleAnalytics fields from three providers. create and the constructor only store
 * the providers. injectMembers takes one value from each provider per call, in the order context,
 * constants and analytics. Each value goes to the matching static inject method, which assigns the
 * field directly. Those static methods can also set a single field on its own.
 */
package com.galmevio.shifu.presenter.impl;

import android.content.Context;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsFragmentPresenter_MembersInjector implements MembersInjector<AboutUsFragmentPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<GoogleAnalytics> mGoogleAnalyticsProvider;

  public AboutUsFragmentPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<Constants> mConstantsProvider, Provider<GoogleAnalytics> mGoogleAnalyticsProvider) {
    this.mContextProvider = mContextProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mGoogleAnalyticsProvider = mGoogleAnalyticsProvider;
  }

  public static MembersInjector<AboutUsFragmentPresenter> create(Provider<Context> mContextProvider, Provider<Constants> mConstantsProvider, Provider<GoogleAnalytics> mGoogleAnalyticsProvider) {
    return new AboutUsFragmentPresenter_MembersInjector(mContextProvider, mConstantsProvider, mGoogleAnalyticsProvider);
  }

  @Override
  public void injectMembers(AboutUsFragmentPresenter instance) {
    // Each get() runs on every injection; whether the object is new or shared depends on the
    // provider.
    injectMContext(instance, mContextProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMGoogleAnalytics(instance, mGoogleAnalyticsProvider.get());
  }

  public static void injectMContext(AboutUsFragmentPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMConstants(AboutUsFragmentPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMGoogleAnalytics(AboutUsFragmentPresenter instance, GoogleAnalytics mGoogleAnalytics) {
    instance.mGoogleAnalytics = mGoogleAnalytics;
  }
}
