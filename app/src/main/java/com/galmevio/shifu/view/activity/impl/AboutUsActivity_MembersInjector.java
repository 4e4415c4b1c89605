/*
 * Fills the two injected fields of an AboutUsActivity from the providers it was built with:
 * injectMembers asks each provider for a value on every call, presenter first and then constants,
 * and the static inject methods set one field each for callers that already hold the value.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.presenter.base.IAboutUsFragmentPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<IAboutUsFragmentPresenter> mPresenterProvider;

  private final Provider<Constants> mConstantsProvider;

  public AboutUsActivity_MembersInjector(Provider<IAboutUsFragmentPresenter> mPresenterProvider, Provider<Constants> mConstantsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<AboutUsActivity> create(Provider<IAboutUsFragmentPresenter> mPresenterProvider, Provider<Constants> mConstantsProvider) {
    return new AboutUsActivity_MembersInjector(mPresenterProvider, mConstantsProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // Fields are assigned directly, so they must stay visible outside the activity.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMPresenter(AboutUsActivity instance, IAboutUsFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMConstants(AboutUsActivity instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
