/*
 * Dagger member injector for AddReviewFragment: injectMembers takes a presenter from the provider
 * and writes it into the fragment's mPresenter field.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IAddReviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddReviewFragment_MembersInjector implements MembersInjector<AddReviewFragment> {
  private final Provider<IAddReviewPresenter> mPresenterProvider;

  public AddReviewFragment_MembersInjector(Provider<IAddReviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddReviewFragment> create(Provider<IAddReviewPresenter> mPresenterProvider) {
    return new AddReviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddReviewFragment instance) {
    // The provider is asked on every call, so whether the same presenter comes back depends on its
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddReviewFragment instance, IAddReviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
