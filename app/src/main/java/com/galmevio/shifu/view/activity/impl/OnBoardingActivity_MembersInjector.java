/*
 * Sets the Constants field of an OnBoardingActivity from a provider. injectMembers asks the
 * provider for a value on each call and passes it to the static setter, which writes the field
 * directly. create only wraps the provider in a new injector.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<Constants> mConstantsProvider;

  public OnBoardingActivity_MembersInjector(Provider<Constants> mConstantsProvider) {
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(Provider<Constants> mConstantsProvider) {
    return new OnBoardingActivity_MembersInjector(mConstantsProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMConstants(OnBoardingActivity instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
