/*
 * Supplies SendConfirmationCodePresenter to Dagger: get() calls the static provide, which invokes
 * the no-argument SendConfirmationCodePresenterModule.provide and throws NullPointerException with
 * the message below if it returns null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendConfirmationCodePresenterModule_ProvideFactory implements Factory<SendConfirmationCodePresenter> {
  private final SendConfirmationCodePresenterModule module;

  public SendConfirmationCodePresenterModule_ProvideFactory(
      SendConfirmationCodePresenterModule module) {
    this.module = module;
  }

  @Override
  public SendConfirmationCodePresenter get() {
    return provide(module);
  }

  /**
   * create and the public constructor are interchangeable ways to wrap a module; neither checks
   * the module for null, so a null module fails only at the first get().
   */
  public static SendConfirmationCodePresenterModule_ProvideFactory create(
      SendConfirmationCodePresenterModule module) {
    return new SendConfirmationCodePresenterModule_ProvideFactory(module);
  }

  public static SendConfirmationCodePresenter provide(
      SendConfirmationCodePresenterModule module) {
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
