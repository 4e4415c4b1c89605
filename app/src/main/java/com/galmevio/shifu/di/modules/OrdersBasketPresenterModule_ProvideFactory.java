/*
 * Supplies an OrdersBasketPresenter from the module's no-argument provide; get() forwards the held
 * module to the static provide, so both entry points share the same null check.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersBasketPresenterModule_ProvideFactory implements Factory<OrdersBasketPresenter> {
  private final OrdersBasketPresenterModule module;

  public OrdersBasketPresenterModule_ProvideFactory(OrdersBasketPresenterModule module) {
    this.module = module;
  }

  @Override
  public OrdersBasketPresenter get() {
    return provide(module);
  }

  public static OrdersBasketPresenterModule_ProvideFactory create(OrdersBasketPresenterModule module) {
    return new OrdersBasketPresenterModule_ProvideFactory(module);
  }

  public static OrdersBasketPresenter provide(OrdersBasketPresenterModule instance) {
    // A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
