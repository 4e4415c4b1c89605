/*
 * Dagger member injector for EnterConfirmationCodeFragment with two providers. injectMembers takes
 * a presenter and a Constants from them and writes them to mPresenter and mConstants, presenter
 * first. The static setters each write one field, for callers that already hold the objects.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterConfirmationCodeFragment_MembersInjector implements MembersInjector<EnterConfirmationCodeFragment> {
  private final Provider<EnterConfirmationCodePresenter> mPresenterProvider;

  private final Provider<Constants> mConstantsProvider;

  public EnterConfirmationCodeFragment_MembersInjector(Provider<EnterConfirmationCodePresenter> mPresenterProvider, Provider<Constants> mConstantsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<EnterConfirmationCodeFragment> create(Provider<EnterConfirmationCodePresenter> mPresenterProvider, Provider<Constants> mConstantsProvider) {
    return new EnterConfirmationCodeFragment_MembersInjector(mPresenterProvider, mConstantsProvider);
  }

  @Override
  public void injectMembers(EnterConfirmationCodeFragment instance) {
    // Both fields must be set before init runs, because init reads mConstants for the skip button
    // and uses mPresenter throughout.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMPresenter(EnterConfirmationCodeFragment instance, EnterConfirmationCodePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMConstants(EnterConfirmationCodeFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
