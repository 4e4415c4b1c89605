/*
 * Fills FlexibleToolbar's constants and preferences-manager fields from two providers.
 * injectMembers asks each provider for a value at call time and assigns it, constants first. The
 * static inject methods set a single field directly. FlexibleToolbar requests injection from its
 * init except in edit mode, and setMainStyle checks both fields with isInitialized because they
 * can stay unset.
 */
package com.galmevio.shifu.view.customView;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlexibleToolbar_MembersInjector implements MembersInjector<FlexibleToolbar> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public FlexibleToolbar_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<FlexibleToolbar> create(Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new FlexibleToolbar_MembersInjector(mConstantsProvider, mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(FlexibleToolbar instance) {
    // A provider's get runs once per injectMembers call, so each injected toolbar gets whatever
    // the provider returns at that moment.
    injectMConstants(instance, mConstantsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectMConstants(FlexibleToolbar instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPreferencesManager(FlexibleToolbar instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
