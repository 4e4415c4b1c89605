/*
 * Sets UserProfileFragment's three injected fields from Dagger Providers stored at construction:
 * the preferences manager, Constants and the presenter. injectMembers takes one value per provider
 * on each call, preferences first, then constants, then presenter. It passes each value to a
 * static setter that only assigns the field, and the setters can also be called on their own.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.presenter.impl.UserProfilePresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<UserProfilePresenter> mPresenterProvider;

  /**
   * Only stores the providers; none of them is asked for a value yet.
   */
  public UserProfileFragment_MembersInjector(Provider<IPreferencesManager> mPreferencesManagerProvider, Provider<Constants> mConstantsProvider, Provider<UserProfilePresenter> mPresenterProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserProfileFragment> create(Provider<IPreferencesManager> mPreferencesManagerProvider, Provider<Constants> mConstantsProvider, Provider<UserProfilePresenter> mPresenterProvider) {
    return new UserProfileFragment_MembersInjector(mPreferencesManagerProvider, mConstantsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // Every field the fragment reads in init and its getters is lateinit, so all three must be set
    // before the view is built. Reading one earlier throws UninitializedPropertyAccessException.
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPreferencesManager(UserProfileFragment instance, IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMConstants(UserProfileFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPresenter(UserProfileFragment instance, UserProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
