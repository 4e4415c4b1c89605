/*
 * Fills ReservationTableFragment's presenter and settings fields through Dagger's MembersInjector
 * interface. It holds one provider for each field. injectMembers takes a value from each provider
 * and assigns it through the static inject methods, which can also be called on their own.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IReservationTablePresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ReservationTableFragment_MembersInjector implements MembersInjector<ReservationTableFragment> {
  private final Provider<IReservationTablePresenter> presenterProvider;

  private final Provider<Flowable<Constants>> settingsProvider;

  public ReservationTableFragment_MembersInjector(Provider<IReservationTablePresenter> presenterProvider, Provider<Flowable<Constants>> settingsProvider) {
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ReservationTableFragment> create(Provider<IReservationTablePresenter> presenterProvider, Provider<Flowable<Constants>> settingsProvider) {
    return new ReservationTableFragment_MembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(ReservationTableFragment instance) {
    // Presenter first, then settings; each value is taken from its provider on every call.
    injectPresenter(instance, presenterProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectPresenter(ReservationTableFragment instance,
      IReservationTablePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettings(ReservationTableFragment instance,
      Flowable<Constants> settings) {
    instance.settings = settings;
  }
}
