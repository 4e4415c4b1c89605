/*
 * Supplies the four injected fields of SettingsFragment from Dagger Providers kept since
 * construction: the presenter, Constants, the preferences manager and ProductListSingleton.
 * injectMembers takes one value from each provider per call, in that order, and hands it to the
 * matching static setter. Whether the same object comes back each time depends on the provider's
 * binding. The static setters only assign a field, so they can also be called directly with values
 * built by hand.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsFragmentPresenter> mSettingsFragmentPresenterProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  /**
   * The providers are only stored here, and nothing is fetched until injectMembers runs.
   */
  public SettingsFragment_MembersInjector(Provider<SettingsFragmentPresenter> mSettingsFragmentPresenterProvider, Provider<Constants> mConstantsProvider, Provider<IPreferencesManager> mPreferencesManagerProvider, Provider<ProductListSingleton> mProductListSingletonProvider) {
    this.mSettingsFragmentPresenterProvider = mSettingsFragmentPresenterProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
  }

  /**
   * Same as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SettingsFragment> create(Provider<SettingsFragmentPresenter> mSettingsFragmentPresenterProvider, Provider<Constants> mConstantsProvider, Provider<IPreferencesManager> mPreferencesManagerProvider, Provider<ProductListSingleton> mProductListSingletonProvider) {
    return new SettingsFragment_MembersInjector(mSettingsFragmentPresenterProvider, mConstantsProvider, mPreferencesManagerProvider, mProductListSingletonProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // All four fields are lateinit in the fragment, so each must be set before init or chooseCity
    // reads it; reading one earlier throws UninitializedPropertyAccessException.
    injectMSettingsFragmentPresenter(instance, mSettingsFragmentPresenterProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
  }

  public static void injectMSettingsFragmentPresenter(SettingsFragment instance, SettingsFragmentPresenter mSettingsFragmentPresenter) {
    instance.mSettingsFragmentPresenter = mSettingsFragmentPresenter;
  }

  public static void injectMConstants(SettingsFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPreferencesManager(SettingsFragment instance, IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMProductListSingleton(SettingsFragment instance, ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }
}
