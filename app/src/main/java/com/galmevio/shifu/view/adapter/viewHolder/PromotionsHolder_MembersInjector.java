/*
 * Dagger members injector that writes PromotionsHolder's constants field from a Provider when
 * injectMembers runs. Unlike the other holders' injectors, the field here is named without the m
 * prefix, and the static helper is named after it.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionsHolder_MembersInjector
    implements MembersInjector<PromotionsHolder> {
  private final Provider<Constants> constantsProvider;

  public PromotionsHolder_MembersInjector(Provider<Constants> constantsProvider) {
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<PromotionsHolder> create(
      Provider<Constants> constantsProvider) {
    return new PromotionsHolder_MembersInjector(constantsProvider);
  }

  @Override
  public void injectMembers(PromotionsHolder instance) {
    // Reads the provider once for each instance being injected.
    injectConstants(instance, constantsProvider.get());
  }

  public static void injectConstants(
      PromotionsHolder instance, Constants constants) {
    instance.constants = constants;
  }
}
