/*
 * Fills three fields of an OrdersBasketFragment: its basket presenter, a Constants object and an
 * EventManager. injectMembers pulls one value from each provider in that order and assigns it
 * through the matching static method, so all three fields must be non-private. The static methods
 * also let a caller set a single field with a value it already holds.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersBasketFragment_MembersInjector implements MembersInjector<OrdersBasketFragment> {
  private final Provider<OrdersBasketPresenter> mPresenterProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<EventManager> eventManagerProvider;

  public OrdersBasketFragment_MembersInjector(Provider<OrdersBasketPresenter> mPresenterProvider,
      Provider<Constants> mConstantsProvider, Provider<EventManager> eventManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<OrdersBasketFragment> create(
      Provider<OrdersBasketPresenter> mPresenterProvider, Provider<Constants> mConstantsProvider,
      Provider<EventManager> eventManagerProvider) {
    return new OrdersBasketFragment_MembersInjector(mPresenterProvider, mConstantsProvider, eventManagerProvider);
  }

  @Override
  public void injectMembers(OrdersBasketFragment instance) {
    // The three assignments are independent; if one provider's get() throws, the fields after it
    // stay unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  public static void injectMPresenter(OrdersBasketFragment instance,
      OrdersBasketPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMConstants(OrdersBasketFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectEventManager(OrdersBasketFragment instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
