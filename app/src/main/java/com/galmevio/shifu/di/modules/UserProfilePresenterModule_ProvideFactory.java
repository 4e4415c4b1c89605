/*
 * Supplies UserProfilePresenter to Dagger by delegating every get() to the static provide, which
 * calls the no-argument UserProfilePresenterModule.provide and rejects a null presenter.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.impl.UserProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfilePresenterModule_ProvideFactory implements Factory<UserProfilePresenter> {
  private final UserProfilePresenterModule module;

  public UserProfilePresenterModule_ProvideFactory(UserProfilePresenterModule module) {
    this.module = module;
  }

  @Override
  public UserProfilePresenter get() {
    return provide(module);
  }

  public static UserProfilePresenterModule_ProvideFactory create(
      UserProfilePresenterModule module) {
    return new UserProfilePresenterModule_ProvideFactory(module);
  }

  /**
   * Whether each call yields a new presenter depends on the module's provide, not on this factory,
   * which keeps no cache.
   */
  public static UserProfilePresenter provide(UserProfilePresenterModule module) {
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
