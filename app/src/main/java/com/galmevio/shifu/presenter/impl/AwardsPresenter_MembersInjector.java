/*
 * Fills AwardsPresenter's mConstants from a Provider. injectMembers asks the provider once per
 * call and hands the result to the static injectMConstants, which callers can also use to set the
 * field directly. The field must be visible within this package for the assignment to compile.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardsPresenter_MembersInjector implements MembersInjector<AwardsPresenter> {
  private final Provider<Constants> mConstantsProvider;

  public AwardsPresenter_MembersInjector(Provider<Constants> mConstantsProvider) {
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<AwardsPresenter> create(Provider<Constants> mConstantsProvider) {
    return new AwardsPresenter_MembersInjector(mConstantsProvider);
  }

  @Override
  public void injectMembers(AwardsPresenter instance) {
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMConstants(AwardsPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
