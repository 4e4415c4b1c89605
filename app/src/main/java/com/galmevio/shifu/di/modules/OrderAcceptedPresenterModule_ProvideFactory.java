/*
 * Builds an OrderAcceptedPresenter for a Dagger graph. get() pulls a preferences manager and a
 * basket use case from their providers and hands them, with the module, to the static provide.
 * That method calls the module and rejects a null result. The static create and provide let
 * callers build the factory or the presenter without an existing factory instance.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderAcceptedPresenterModule_ProvideFactory implements Factory<OrderAcceptedPresenter> {
  private final OrderAcceptedPresenterModule module;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  private final Provider<BasketUseCase> basketUseCaseProvider;

  public OrderAcceptedPresenterModule_ProvideFactory(
      OrderAcceptedPresenterModule module,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<BasketUseCase> basketUseCaseProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.basketUseCaseProvider = basketUseCaseProvider;
  }

  @Override
  public OrderAcceptedPresenter get() {
    // Both providers are asked again on every call, in argument order, so their own bindings
    // decide whether the same objects come back.
    return provide(module, preferencesManagerProvider.get(), basketUseCaseProvider.get());
  }

  public static OrderAcceptedPresenterModule_ProvideFactory create(
      OrderAcceptedPresenterModule module,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<BasketUseCase> basketUseCaseProvider) {
    return new OrderAcceptedPresenterModule_ProvideFactory(module, preferencesManagerProvider, basketUseCaseProvider);
  }

  public static OrderAcceptedPresenter provide(OrderAcceptedPresenterModule instance, IPreferencesManager preferencesManager, BasketUseCase basketUseCase) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provide(preferencesManager, basketUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
