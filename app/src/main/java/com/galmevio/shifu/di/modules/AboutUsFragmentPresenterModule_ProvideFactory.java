/*
 * Supplies an IAboutUsFragmentPresenter by calling provide on the stored
 * AboutUsFragmentPresenterModule each time get is invoked, with no caching here. The static
 * provide does the real work and rejects a null result. A module that returns null therefore fails
 * with a NullPointerException carrying the fixed message.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.base.IAboutUsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsFragmentPresenterModule_ProvideFactory implements Factory<IAboutUsFragmentPresenter> {
  private final AboutUsFragmentPresenterModule module;

  public AboutUsFragmentPresenterModule_ProvideFactory(AboutUsFragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public IAboutUsFragmentPresenter get() {
    return provide(module);
  }

  public static AboutUsFragmentPresenterModule_ProvideFactory create(
      AboutUsFragmentPresenterModule module) {
    return new AboutUsFragmentPresenterModule_ProvideFactory(module);
  }

  public static IAboutUsFragmentPresenter provide(AboutUsFragmentPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
