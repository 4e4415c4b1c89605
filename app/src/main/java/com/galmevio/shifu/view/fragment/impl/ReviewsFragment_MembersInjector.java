/*
 * Fills ReviewsFragment's mPresenter field from a Dagger Provider that the constructor or create
 * stores. injectMembers asks the provider for a presenter on each injection. The static
 * injectMPresenter only assigns the field, so it can also be called with a presenter obtained
 * elsewhere.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IReviewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsFragment_MembersInjector implements MembersInjector<ReviewsFragment> {
  private final Provider<IReviewsPresenter> mPresenterProvider;

  public ReviewsFragment_MembersInjector(Provider<IReviewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReviewsFragment> create(Provider<IReviewsPresenter> mPresenterProvider) {
    return new ReviewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReviewsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReviewsFragment instance, IReviewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
