/*
 * Assigns ReviewsPresenter's review API and preferences manager from two Providers, API first.
 * injectMembers reads each provider once per call. The static setters write the properties'
 * backing fields, which Kotlin exposes for lateinit properties. The presenter's lateinit reads
 * throw until both setters have run.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi;
import com.galmevio.shifu.data.preference.IPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsPresenter_MembersInjector implements MembersInjector<ReviewsPresenter> {
  private final Provider<IReviewApi> mReviewApiProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public ReviewsPresenter_MembersInjector(Provider<IReviewApi> mReviewApiProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.mReviewApiProvider = mReviewApiProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<ReviewsPresenter> create(Provider<IReviewApi> mReviewApiProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new ReviewsPresenter_MembersInjector(mReviewApiProvider, mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(ReviewsPresenter instance) {
    injectMReviewApi(instance, mReviewApiProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  /**
   * Replaces any value already set.
   */
  public static void injectMReviewApi(ReviewsPresenter instance, IReviewApi mReviewApi) {
    instance.mReviewApi = mReviewApi;
  }

  public static void injectMPreferencesManager(ReviewsPresenter instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
