/*
 * Supplies SousSalesPresenter to Dagger from SousSalesPresenterModule.provide with a single
 * BasketUseCase dependency. get() pulls the use case from its provider on each call and passes it
 * to the static provide, which refuses a null presenter.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.impl.SousSalesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SousSalesPresenterModule_ProvideFactory implements Factory<SousSalesPresenter> {
  private final SousSalesPresenterModule module;

  private final Provider<BasketUseCase> basketUseCaseProvider;

  public SousSalesPresenterModule_ProvideFactory(SousSalesPresenterModule module,
      Provider<BasketUseCase> basketUseCaseProvider) {
    this.module = module;
    this.basketUseCaseProvider = basketUseCaseProvider;
  }

  @Override
  public SousSalesPresenter get() {
    // Each call of get() asks the basket provider again and calls the module again; any sharing of
    // instances comes from how that provider is scoped.
    return provide(module, basketUseCaseProvider.get());
  }

  public static SousSalesPresenterModule_ProvideFactory create(SousSalesPresenterModule module,
      Provider<BasketUseCase> basketUseCaseProvider) {
    return new SousSalesPresenterModule_ProvideFactory(module, basketUseCaseProvider);
  }

  public static SousSalesPresenter provide(SousSalesPresenterModule module,
      BasketUseCase basketUseCase) {
    return Preconditions.checkNotNull(module.provide(basketUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
