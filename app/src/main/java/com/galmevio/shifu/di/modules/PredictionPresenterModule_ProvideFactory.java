/*
 * Supplies an IPredictionPresenter by asking the module's no-argument provide; get() forwards the
 * stored module, so each call reaches the module again.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.base.IPredictionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PredictionPresenterModule_ProvideFactory implements Factory<IPredictionPresenter> {
  private final PredictionPresenterModule module;

  public PredictionPresenterModule_ProvideFactory(PredictionPresenterModule module) {
    this.module = module;
  }

  @Override
  public IPredictionPresenter get() {
    return provide(module);
  }

  public static PredictionPresenterModule_ProvideFactory create(PredictionPresenterModule module) {
    return new PredictionPresenterModule_ProvideFactory(module);
  }

  public static IPredictionPresenter provide(PredictionPresenterModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than returning it.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
