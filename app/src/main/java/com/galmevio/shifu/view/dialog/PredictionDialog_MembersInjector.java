/*
 * Fills PredictionDialog's constants and presenter fields from providers. injectMembers takes a
 * value from each provider per call, constants first. The static helpers set one field each.
 * PredictionDialog requests injection in onCreate, which must come before onCreateView, because
 * that method binds the view to mPresenter and wires clicks to it.
 */
package com.galmevio.shifu.view.dialog;

import com.galmevio.shifu.presenter.base.IPredictionPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Assigns the constants and presenter fields of PredictionDialog. */
public final class PredictionDialog_MembersInjector implements MembersInjector<PredictionDialog> {
  private final Provider<Constants> mConstantsProvider;
  private final Provider<IPredictionPresenter> mPresenterProvider;

  public PredictionDialog_MembersInjector(Provider<Constants> mConstantsProvider, Provider<IPredictionPresenter> mPresenterProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PredictionDialog> create(Provider<Constants> mConstantsProvider, Provider<IPredictionPresenter> mPresenterProvider) {
    return new PredictionDialog_MembersInjector(mConstantsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PredictionDialog instance) {
    injectMConstants(instance, mConstantsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMConstants(PredictionDialog instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPresenter(PredictionDialog instance, IPredictionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
