/*
 * Supplies PromotionsPresenter instances to Dagger by delegating to
 * PromotionsPresenterModule.provide with a preferences manager and a BasketUseCase. The instance
 * get() resolves both dependencies from the stored providers on each call, then hands them to the
 * static provide, which rejects a null result from the module. Callers that already hold both
 * dependencies can call the static provide directly.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.impl.PromotionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionsPresenterModule_ProvideFactory implements Factory<PromotionsPresenter> {
  private final PromotionsPresenterModule module;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  private final Provider<BasketUseCase> basketUseCaseProvider;

  /**
   * Only stores the module and providers; nothing is resolved until get() runs.
   */
  public PromotionsPresenterModule_ProvideFactory(PromotionsPresenterModule module,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<BasketUseCase> basketUseCaseProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.basketUseCaseProvider = basketUseCaseProvider;
  }

  @Override
  public PromotionsPresenter get() {
    // Java evaluates arguments left to right, so the preferences provider is asked before the
    // basket provider.
    return provide(module, preferencesManagerProvider.get(), basketUseCaseProvider.get());
  }

  public static PromotionsPresenterModule_ProvideFactory create(PromotionsPresenterModule module,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<BasketUseCase> basketUseCaseProvider) {
    return new PromotionsPresenterModule_ProvideFactory(module, preferencesManagerProvider, basketUseCaseProvider);
  }

  public static PromotionsPresenter provide(PromotionsPresenterModule module,
      IPreferencesManager prefManager, BasketUseCase basketUseCase) {
    return Preconditions.checkNotNull(module.provide(prefManager, basketUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
