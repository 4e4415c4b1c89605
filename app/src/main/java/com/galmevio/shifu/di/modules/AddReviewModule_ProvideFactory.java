/*
 * Produces an IAddReviewPresenter on each get call by asking AddReviewModule.provide. A null from
 * the module is not passed on, because checkNotNull turns it into a NullPointerException with the
 * fixed message. Callers of get therefore see either a non-null presenter or an exception.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.base.IAddReviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddReviewModule_ProvideFactory implements Factory<IAddReviewPresenter> {
  private final AddReviewModule module;

  public AddReviewModule_ProvideFactory(AddReviewModule module) {
    this.module = module;
  }

  @Override
  public IAddReviewPresenter get() {
    return provide(module);
  }

  public static AddReviewModule_ProvideFactory create(AddReviewModule module) {
    return new AddReviewModule_ProvideFactory(module);
  }

  public static IAddReviewPresenter provide(AddReviewModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
