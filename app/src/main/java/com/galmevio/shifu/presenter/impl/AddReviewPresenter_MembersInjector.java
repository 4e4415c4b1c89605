/*
 * Implements Dagger's MembersInjector for AddReviewPresenter. It stores the provider given to
 * create, and each injectMembers call takes one IPreferencesManager from it and assigns
 * mPreferencesManager through injectMPreferencesManager.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.preference.IPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddReviewPresenter_MembersInjector implements MembersInjector<AddReviewPresenter> {
  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public AddReviewPresenter_MembersInjector(
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<AddReviewPresenter> create(
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new AddReviewPresenter_MembersInjector(mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(AddReviewPresenter instance) {
    // There is one get() per injection, so each presenter instance is filled separately.
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectMPreferencesManager(AddReviewPresenter instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
