/*
 * Dagger member injector for AwardsFragment. On each injectMembers call it takes an
 * IAwardsPresenter from its provider and writes it to the fragment's mPresenter field.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IAwardsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardsFragment_MembersInjector implements MembersInjector<AwardsFragment> {
  private final Provider<IAwardsPresenter> mPresenterProvider;

  public AwardsFragment_MembersInjector(Provider<IAwardsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AwardsFragment> create(Provider<IAwardsPresenter> mPresenterProvider) {
    return new AwardsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AwardsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This is static so the field can be set from an existing presenter without a provider.
   */
  public static void injectMPresenter(AwardsFragment instance, IAwardsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
