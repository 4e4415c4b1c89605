/*
 * Fills RegistrationFragment's mConstants and mPresenter from Dagger providers. The constructor
 * and create only store the providers. injectMembers asks each for a value, constants first, and
 * the static inject methods write the values into the fragment's package-visible fields.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers live as long as the injector, and each injectMembers call asks them again.
 */
public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<RegistrationFragmentPresenter> mPresenterProvider;

  public RegistrationFragment_MembersInjector(Provider<Constants> mConstantsProvider, Provider<RegistrationFragmentPresenter> mPresenterProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistrationFragment> create(Provider<Constants> mConstantsProvider, Provider<RegistrationFragmentPresenter> mPresenterProvider) {
    return new RegistrationFragment_MembersInjector(mConstantsProvider, mPresenterProvider);
  }

  /**
   * Whatever each provider returns, null included, is assigned unchecked, so the fragment must not
   * read these fields before this runs.
   */
  @Override
  public void injectMembers(RegistrationFragment instance) {
    injectMConstants(instance, mConstantsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMConstants(RegistrationFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPresenter(RegistrationFragment instance, RegistrationFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
