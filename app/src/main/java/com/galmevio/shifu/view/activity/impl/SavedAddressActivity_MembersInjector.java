/*
 * Implements Dagger's MembersInjector for SavedAddressActivity with a single Provider.
 * injectMembers fetches a presenter from it and assigns the activity's lateinit property through
 * the static injectSavedAddressPresenter, which can also be called on its own.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.presenter.impl.SavedAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets SavedAddressActivity's @Inject fields. */
public final class SavedAddressActivity_MembersInjector implements MembersInjector<SavedAddressActivity> {
  private final Provider<SavedAddressPresenter> savedAddressPresenterProvider;

  public SavedAddressActivity_MembersInjector(Provider<SavedAddressPresenter> savedAddressPresenterProvider) {
    this.savedAddressPresenterProvider = savedAddressPresenterProvider;
  }

  public static MembersInjector<SavedAddressActivity> create(Provider<SavedAddressPresenter> savedAddressPresenterProvider) {
    return new SavedAddressActivity_MembersInjector(savedAddressPresenterProvider);
  }

  @Override
  public void injectMembers(SavedAddressActivity instance) {
    // A value is fetched from the provider on every injectMembers call; this class does not cache
    // it.
    injectSavedAddressPresenter(instance, savedAddressPresenterProvider.get());
  }

  public static void injectSavedAddressPresenter(SavedAddressActivity instance, SavedAddressPresenter savedAddressPresenter) {
    instance.savedAddressPresenter = savedAddressPresenter;
  }
}
