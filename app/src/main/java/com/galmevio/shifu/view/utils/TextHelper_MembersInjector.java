/*
 * Assigns TextHelper's Constants field from a Provider. injectMembers fetches a value on each
 * call, and injectMConstants writes the package-private field directly, which is why this class
 * sits in TextHelper's package.
 */
package com.galmevio.shifu.view.utils;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextHelper_MembersInjector implements MembersInjector<TextHelper> {
  private final Provider<Constants> mConstantsProvider;

  public TextHelper_MembersInjector(Provider<Constants> mConstantsProvider) {
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<TextHelper> create(Provider<Constants> mConstantsProvider) {
    return new TextHelper_MembersInjector(mConstantsProvider);
  }

  @Override
  public void injectMembers(TextHelper instance) {
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMConstants(TextHelper instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
