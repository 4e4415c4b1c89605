/*
 * Supplies an IOrderReviewPresenter by calling the module's no-argument provide, with no other
 * dependencies involved; get() and the static provide share that one path.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.base.IOrderReviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderReviewPresenterModule_ProvideFactory implements Factory<IOrderReviewPresenter> {
  private final OrderReviewPresenterModule module;

  public OrderReviewPresenterModule_ProvideFactory(OrderReviewPresenterModule module) {
    this.module = module;
  }

  @Override
  public IOrderReviewPresenter get() {
    return provide(module);
  }

  public static OrderReviewPresenterModule_ProvideFactory create(OrderReviewPresenterModule module) {
    return new OrderReviewPresenterModule_ProvideFactory(module);
  }

  public static IOrderReviewPresenter provide(OrderReviewPresenterModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
