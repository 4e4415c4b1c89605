/*
 * Supplies IReviewsPresenter to Dagger: each get() call forwards to
 * ReviewsPresenterModule.provide() through the static provide, which rejects a null result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.presenter.base.IReviewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewsPresenterModule_ProvideFactory implements Factory<IReviewsPresenter> {
  private final ReviewsPresenterModule module;

  /**
   * The module is the only state; with no Provider fields, get() has no dependencies to resolve
   * first.
   */
  public ReviewsPresenterModule_ProvideFactory(ReviewsPresenterModule module) {
    this.module = module;
  }

  @Override
  public IReviewsPresenter get() {
    return provide(module);
  }

  public static ReviewsPresenterModule_ProvideFactory create(ReviewsPresenterModule module) {
    return new ReviewsPresenterModule_ProvideFactory(module);
  }

  public static IReviewsPresenter provide(ReviewsPresenterModule module) {
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
