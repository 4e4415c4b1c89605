/*
 * Supplies an IProductModifierPresenter from the module's no-argument provide; get() passes the
 * stored module to the static provide, which callers can also use directly without a factory
 * instance.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.base.IProductModifierPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductModifierPresenterModule_ProvideFactory implements Factory<IProductModifierPresenter> {
  private final ProductModifierPresenterModule module;

  public ProductModifierPresenterModule_ProvideFactory(ProductModifierPresenterModule module) {
    this.module = module;
  }

  @Override
  public IProductModifierPresenter get() {
    return provide(module);
  }

  public static ProductModifierPresenterModule_ProvideFactory create(ProductModifierPresenterModule module) {
    return new ProductModifierPresenterModule_ProvideFactory(module);
  }

  public static IProductModifierPresenter provide(ProductModifierPresenterModule instance) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
