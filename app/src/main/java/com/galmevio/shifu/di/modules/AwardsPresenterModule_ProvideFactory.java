/*
 * Supplies an IAwardsPresenter by delegating get to the static provide, which calls
 * AwardsPresenterModule.provide. Nothing is stored between calls. A null from the module ends in a
 * NullPointerException with the fixed message instead of a null presenter.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.base.IAwardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwardsPresenterModule_ProvideFactory implements Factory<IAwardsPresenter> {
  private final AwardsPresenterModule module;

  public AwardsPresenterModule_ProvideFactory(AwardsPresenterModule module) {
    this.module = module;
  }

  @Override
  public IAwardsPresenter get() {
    return provide(module);
  }

  public static AwardsPresenterModule_ProvideFactory create(AwardsPresenterModule module) {
    return new AwardsPresenterModule_ProvideFactory(module);
  }

  public static IAwardsPresenter provide(AwardsPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
