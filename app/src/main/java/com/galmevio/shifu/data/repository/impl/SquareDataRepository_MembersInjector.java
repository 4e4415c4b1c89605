/*
 * Dagger MembersInjector whose one job is to set the Constants field of SquareDataRepository from
 * its Provider when injectMembers runs.
 */
package com.galmevio.shifu.data.repository.impl;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquareDataRepository_MembersInjector implements MembersInjector<SquareDataRepository> {
  private final Provider<Constants> constantsProvider;

  public SquareDataRepository_MembersInjector(Provider<Constants> constantsProvider) {
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<SquareDataRepository> create(
      Provider<Constants> constantsProvider) {
    return new SquareDataRepository_MembersInjector(constantsProvider);
  }

  @Override
  public void injectMembers(SquareDataRepository instance) {
    injectConstants(instance, constantsProvider.get());
  }

  /**
   * Direct field write, so it works only while that field stays visible to this package.
   */
  public static void injectConstants(SquareDataRepository instance, Constants constants) {
    instance.constants = constants;
  }
}
