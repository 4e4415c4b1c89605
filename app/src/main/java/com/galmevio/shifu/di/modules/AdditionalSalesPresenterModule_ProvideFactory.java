/*
 * Builds an AdditionalSalesPresenter from AdditionalSalesPresenterModule and feeds it a
 * BasketUseCase. On get, the factory first pulls a BasketUseCase from its provider. It then passes
 * both the module and the use case to the static provide, which calls the module and rejects null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.impl.AdditionalSalesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdditionalSalesPresenterModule_ProvideFactory implements Factory<AdditionalSalesPresenter> {
  private final AdditionalSalesPresenterModule module;

  /**
   * This provider is read on each get call rather than at construction, so a use case is fetched
   * only when a presenter is requested.
   */
  private final Provider<BasketUseCase> basketUseCaseProvider;

  public AdditionalSalesPresenterModule_ProvideFactory(AdditionalSalesPresenterModule module,
      Provider<BasketUseCase> basketUseCaseProvider) {
    this.module = module;
    this.basketUseCaseProvider = basketUseCaseProvider;
  }

  @Override
  public AdditionalSalesPresenter get() {
    return provide(module, basketUseCaseProvider.get());
  }

  public static AdditionalSalesPresenterModule_ProvideFactory create(
      AdditionalSalesPresenterModule module, Provider<BasketUseCase> basketUseCaseProvider) {
    return new AdditionalSalesPresenterModule_ProvideFactory(module, basketUseCaseProvider);
  }

  public static AdditionalSalesPresenter provide(AdditionalSalesPresenterModule instance,
      BasketUseCase basketUseCase) {
    // A null presenter from the module raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provide(basketUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
