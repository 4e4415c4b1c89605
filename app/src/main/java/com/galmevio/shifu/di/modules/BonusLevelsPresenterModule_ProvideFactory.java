/*
 * Supplies an IBonusLevelsPresenter from BonusLevelsPresenterModule. Each get call runs the module
 * method once through the static provide. A null from the module raises NullPointerException with
 * the fixed message rather than being returned, and no result is kept between calls.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.base.IBonusLevelsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BonusLevelsPresenterModule_ProvideFactory implements Factory<IBonusLevelsPresenter> {
  private final BonusLevelsPresenterModule module;

  public BonusLevelsPresenterModule_ProvideFactory(BonusLevelsPresenterModule module) {
    this.module = module;
  }

  @Override
  public IBonusLevelsPresenter get() {
    return provide(module);
  }

  public static BonusLevelsPresenterModule_ProvideFactory create(
      BonusLevelsPresenterModule module) {
    return new BonusLevelsPresenterModule_ProvideFactory(module);
  }

  public static IBonusLevelsPresenter provide(BonusLevelsPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
