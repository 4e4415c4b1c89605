/*
 * Builds WishListPresenter objects for Dagger. The constructor and create only store the module
 * and three providers, and nothing is resolved until get is called. get then asks for a
 * preferences manager, a BasketUseCase and a WishListDataBase in that order. It passes them, with
 * the module, to the static provide, which delegates to the module's own provide and rejects a
 * null result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.impl.WishListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishListPresenterModule_ProvideFactory implements Factory<WishListPresenter> {
  private final WishListPresenterModule module;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  private final Provider<BasketUseCase> basketUseCaseProvider;

  private final Provider<WishListDataBase> wishListDataBaseProvider;

  public WishListPresenterModule_ProvideFactory(WishListPresenterModule module,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<BasketUseCase> basketUseCaseProvider,
      Provider<WishListDataBase> wishListDataBaseProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.wishListDataBaseProvider = wishListDataBaseProvider;
  }

  @Override
  public WishListPresenter get() {
    // Every provider is queried again on each call, so whether the presenter shares its basket or
    // database with other objects depends on how those providers are scoped.
    return provide(module, preferencesManagerProvider.get(), basketUseCaseProvider.get(), wishListDataBaseProvider.get());
  }

  public static WishListPresenterModule_ProvideFactory create(WishListPresenterModule module,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<BasketUseCase> basketUseCaseProvider,
      Provider<WishListDataBase> wishListDataBaseProvider) {
    return new WishListPresenterModule_ProvideFactory(module, preferencesManagerProvider, basketUseCaseProvider, wishListDataBaseProvider);
  }

  public static WishListPresenter provide(WishListPresenterModule instance,
      IPreferencesManager preferencesManager, BasketUseCase basketUseCase,
      WishListDataBase wishListDataBase) {
    // The module must not return null here: checkNotNull throws with this message instead of
    // letting a null presenter reach callers.
    return Preconditions.checkNotNull(instance.provide(preferencesManager, basketUseCase, wishListDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
