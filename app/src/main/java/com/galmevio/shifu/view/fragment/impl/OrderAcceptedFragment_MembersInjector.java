/*
 * Sets OrderAcceptedFragment's mConstants and mOrderAcceptedPresenter from Dagger providers. The
 * providers are stored at construction and read only inside injectMembers. That method gets the
 * constants first and the presenter second, and writes each value straight into the fragment. The
 * static inject methods need both fields to be reachable from this package.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets OrderAcceptedFragment's @Inject fields. */
public final class OrderAcceptedFragment_MembersInjector implements MembersInjector<OrderAcceptedFragment> {
  private final Provider<Constants> mConstantsProvider;
  private final Provider<OrderAcceptedPresenter> mOrderAcceptedPresenterProvider;

  public OrderAcceptedFragment_MembersInjector(Provider<Constants> mConstantsProvider, Provider<OrderAcceptedPresenter> mOrderAcceptedPresenterProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mOrderAcceptedPresenterProvider = mOrderAcceptedPresenterProvider;
  }

  public static MembersInjector<OrderAcceptedFragment> create(Provider<Constants> mConstantsProvider, Provider<OrderAcceptedPresenter> mOrderAcceptedPresenterProvider) {
    return new OrderAcceptedFragment_MembersInjector(mConstantsProvider, mOrderAcceptedPresenterProvider);
  }

  /**
   * Each call asks the providers again, so whether two fragments share a presenter depends on how
   * the provider is scoped.
   */
  @Override
  public void injectMembers(OrderAcceptedFragment instance) {
    injectMConstants(instance, mConstantsProvider.get());
    injectMOrderAcceptedPresenter(instance, mOrderAcceptedPresenterProvider.get());
  }

  public static void injectMConstants(OrderAcceptedFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMOrderAcceptedPresenter(OrderAcceptedFragment instance, OrderAcceptedPresenter mOrderAcceptedPresenter) {
    instance.mOrderAcceptedPresenter = mOrderAcceptedPresenter;
  }
}
