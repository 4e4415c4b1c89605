/*
 * Dagger members injector that copies a prediction repository and a Firebase Analytics instance
 * into PredictionPresenter's fields. injectMembers asks each provider for a value on every call
 * and assigns the repository first, then analytics. The static inject methods do only the bare
 * assignment, so a field can be set without going through a provider.
 */
package com.galmevio.shifu.presenter.impl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.data.repository.base.IPredictionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PredictionPresenter_MembersInjector implements MembersInjector<PredictionPresenter> {
  private final Provider<IPredictionRepository> mPredictionRepositoryProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public PredictionPresenter_MembersInjector(
      Provider<IPredictionRepository> mPredictionRepositoryProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mPredictionRepositoryProvider = mPredictionRepositoryProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  public static MembersInjector<PredictionPresenter> create(
      Provider<IPredictionRepository> mPredictionRepositoryProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new PredictionPresenter_MembersInjector(mPredictionRepositoryProvider, mFirebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(PredictionPresenter instance) {
    // Each injection calls get() again, so whether two presenters share one repository depends on
    // how that provider is scoped, not on this class.
    injectMPredictionRepository(instance, mPredictionRepositoryProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
  }

  public static void injectMPredictionRepository(PredictionPresenter instance,
      IPredictionRepository mPredictionRepository) {
    instance.mPredictionRepository = mPredictionRepository;
  }

  public static void injectMFirebaseAnalytics(PredictionPresenter instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }
}
