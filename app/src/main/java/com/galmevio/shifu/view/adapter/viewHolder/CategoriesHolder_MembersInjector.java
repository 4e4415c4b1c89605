/*
 * Dagger members injector that sets CategoriesHolder's mConstants field from a Provider each time
 * injectMembers runs. The static injectMConstants assigns the field directly, so that field has to
 * be visible from this package.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesHolder_MembersInjector implements MembersInjector<CategoriesHolder> {
  private final Provider<Constants> mConstantsProvider;

  public CategoriesHolder_MembersInjector(Provider<Constants> mConstantsProvider) {
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<CategoriesHolder> create(Provider<Constants> mConstantsProvider) {
    return new CategoriesHolder_MembersInjector(mConstantsProvider);
  }

  @Override
  public void injectMembers(CategoriesHolder instance) {
    // Calls the provider once for each injected instance.
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMConstants(
      CategoriesHolder instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
