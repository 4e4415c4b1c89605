/*
 * Supplies the IReviewApi binding to Dagger: get() delegates to the static provide, which calls
 * ReviewApiModule.provide() and refuses a null result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewApiModule_ProvideFactory implements Factory<IReviewApi> {
  private final ReviewApiModule module;

  public ReviewApiModule_ProvideFactory(ReviewApiModule module) {
    this.module = module;
  }

  @Override
  public IReviewApi get() {
    return provide(module);
  }

  public static ReviewApiModule_ProvideFactory create(ReviewApiModule module) {
    return new ReviewApiModule_ProvideFactory(module);
  }

  /**
   * Static so that a caller holding a module can obtain the api without building a factory; a null
   * from the module throws NullPointerException.
   */
  public static IReviewApi provide(ReviewApiModule module) {
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
