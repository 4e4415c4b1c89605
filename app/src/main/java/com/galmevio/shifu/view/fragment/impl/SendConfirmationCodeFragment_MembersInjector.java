/*
 * Sets the two injected fields of SendConfirmationCodeFragment, mPresenter and mConstants, from
 * Dagger Providers kept since construction. injectMembers takes one value from each provider per
 * call, presenter first, then constants. The static setters only assign, so either can be used
 * alone with a value obtained elsewhere.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendConfirmationCodeFragment_MembersInjector implements MembersInjector<SendConfirmationCodeFragment> {
  private final Provider<SendConfirmationCodePresenter> mPresenterProvider;

  private final Provider<Constants> mConstantsProvider;

  public SendConfirmationCodeFragment_MembersInjector(Provider<SendConfirmationCodePresenter> mPresenterProvider, Provider<Constants> mConstantsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<SendConfirmationCodeFragment> create(Provider<SendConfirmationCodePresenter> mPresenterProvider, Provider<Constants> mConstantsProvider) {
    return new SendConfirmationCodeFragment_MembersInjector(mPresenterProvider, mConstantsProvider);
  }

  @Override
  public void injectMembers(SendConfirmationCodeFragment instance) {
    // Both fields are lateinit on the fragment, so both must be set before init reads mConstants
    // and calls mPresenter.setView.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMPresenter(SendConfirmationCodeFragment instance, SendConfirmationCodePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMConstants(SendConfirmationCodeFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
