/*
 * Supplies IReservationTablePresenter to Dagger by calling the no-argument
 * ReservationTablePresenterModule.provide each time get() is invoked, with no other dependencies
 * to resolve.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.base.IReservationTablePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReservationTablePresenterModule_ProvideFactory implements Factory<IReservationTablePresenter> {
  private final ReservationTablePresenterModule module;

  public ReservationTablePresenterModule_ProvideFactory(ReservationTablePresenterModule module) {
    this.module = module;
  }

  @Override
  public IReservationTablePresenter get() {
    return provide(module);
  }

  public static ReservationTablePresenterModule_ProvideFactory create(ReservationTablePresenterModule module) {
    return new ReservationTablePresenterModule_ProvideFactory(module);
  }

  /**
   * A null from module.provide() becomes a NullPointerException here, so callers of get() never
   * receive null.
   */
  public static IReservationTablePresenter provide(ReservationTablePresenterModule module) {
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
