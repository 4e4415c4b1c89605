/*
 * Provides an IBonusLevelPresenter by forwarding get to the static provide, which invokes
 * BonusLevelPresenterModule.provide and returns its value after a null check. A null result throws
 * NullPointerException with the fixed message. Nothing is cached here, so each get may return a
 * new object.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.base.IBonusLevelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BonusLevelPresenterModule_ProvideFactory implements Factory<IBonusLevelPresenter> {
  private final BonusLevelPresenterModule module;

  public BonusLevelPresenterModule_ProvideFactory(BonusLevelPresenterModule module) {
    this.module = module;
  }

  @Override
  public IBonusLevelPresenter get() {
    return provide(module);
  }

  public static BonusLevelPresenterModule_ProvideFactory create(BonusLevelPresenterModule module) {
    return new BonusLevelPresenterModule_ProvideFactory(module);
  }

  public static IBonusLevelPresenter provide(BonusLevelPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
