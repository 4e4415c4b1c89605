/*
 * Fills ReservationAcceptedFragment's constants field through Dagger's MembersInjector interface.
 * The provider is held, and each injectMembers call takes a value from it. That value is a
 * Flowable of Constants. The static injectConstants lets callers assign the field without an
 * injector instance.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ReservationAcceptedFragment_MembersInjector implements MembersInjector<ReservationAcceptedFragment> {
  private final Provider<Flowable<Constants>> constantsProvider;

  public ReservationAcceptedFragment_MembersInjector(Provider<Flowable<Constants>> constantsProvider) {
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<ReservationAcceptedFragment> create(Provider<Flowable<Constants>> constantsProvider) {
    return new ReservationAcceptedFragment_MembersInjector(constantsProvider);
  }

  @Override
  public void injectMembers(ReservationAcceptedFragment instance) {
    // Asks the provider on every call, so what each fragment receives depends on the provider's
    // scope.
    injectConstants(instance, constantsProvider.get());
  }

  public static void injectConstants(ReservationAcceptedFragment instance,
      Flowable<Constants> constants) {
    instance.constants = constants;
  }
}
