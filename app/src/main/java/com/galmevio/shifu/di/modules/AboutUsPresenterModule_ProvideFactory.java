/*
 * Hands out the concrete AboutUsFragmentPresenter, not an interface, from
 * AboutUsPresenterModule.provide. get delegates to the static provide, which passes any non-null
 * result through and throws NullPointerException with the fixed message on null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsPresenterModule_ProvideFactory implements Factory<AboutUsFragmentPresenter> {
  private final AboutUsPresenterModule module;

  public AboutUsPresenterModule_ProvideFactory(AboutUsPresenterModule module) {
    this.module = module;
  }

  @Override
  public AboutUsFragmentPresenter get() {
    return provide(module);
  }

  public static AboutUsPresenterModule_ProvideFactory create(AboutUsPresenterModule module) {
    return new AboutUsPresenterModule_ProvideFactory(module);
  }

  public static AboutUsFragmentPresenter provide(AboutUsPresenterModule instance) {
    // No value is kept, so each get call yields whatever the module returns on that call.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
