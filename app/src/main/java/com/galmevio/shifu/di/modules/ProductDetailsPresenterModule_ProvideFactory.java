/*
 * Builds a ProductDetailsPresenter from a basket use case, a preferences manager and a wish-list
 * database. get() asks each of the three providers for its value and passes them, with the module,
 * to the static provide, which calls the module and rejects null. The factory keeps providers, not
 * values, so dependencies are resolved only when a presenter is requested.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailsPresenterModule_ProvideFactory implements Factory<ProductDetailsPresenter> {
  private final ProductDetailsPresenterModule module;

  private final Provider<BasketUseCase> basketUseCaseProvider;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  private final Provider<WishListDataBase> wishListDataBaseProvider;

  /**
   * Stores the module and the providers only; nothing is resolved during construction.
   */
  public ProductDetailsPresenterModule_ProvideFactory(
      ProductDetailsPresenterModule module,
      Provider<BasketUseCase> basketUseCaseProvider,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<WishListDataBase> wishListDataBaseProvider) {
    this.module = module;
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.wishListDataBaseProvider = wishListDataBaseProvider;
  }

  @Override
  public ProductDetailsPresenter get() {
    // The providers are queried in the order basket, preferences, wish list on every call.
    return provide(module, basketUseCaseProvider.get(), preferencesManagerProvider.get(), wishListDataBaseProvider.get());
  }

  public static ProductDetailsPresenterModule_ProvideFactory create(
      ProductDetailsPresenterModule module,
      Provider<BasketUseCase> basketUseCaseProvider,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<WishListDataBase> wishListDataBaseProvider) {
    return new ProductDetailsPresenterModule_ProvideFactory(module, basketUseCaseProvider, preferencesManagerProvider, wishListDataBaseProvider);
  }

  public static ProductDetailsPresenter provide(ProductDetailsPresenterModule instance, BasketUseCase basketUseCase, IPreferencesManager preferencesManager, WishListDataBase wishListDataBase) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(basketUseCase, preferencesManager, wishListDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
