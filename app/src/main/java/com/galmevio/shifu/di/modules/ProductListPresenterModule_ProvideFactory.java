/*
 * Builds a ProductListPresenter from four dependencies: a basket use case, a delivery database, a
 * preferences manager and a wish-list database. The constructor and create store the module and
 * one Provider per dependency. get() resolves all four and passes them, with the module, to the
 * static provide, which delegates to the module and turns a null result into an exception.
 * Arguments travel by position through every method, so they must stay in the same order as the
 * module's provide.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.impl.ProductListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductListPresenterModule_ProvideFactory implements Factory<ProductListPresenter> {
  private final ProductListPresenterModule module;

  private final Provider<BasketUseCase> basketUseCaseProvider;

  /**
   * Supplies the IDatabaseDelivery that provide passes on under the parameter name delivery.
   */
  private final Provider<IDatabaseDelivery> iDatabaseDeliveryProvider;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  private final Provider<WishListDataBase> wishListDataBaseProvider;

  public ProductListPresenterModule_ProvideFactory(
      ProductListPresenterModule module,
      Provider<BasketUseCase> basketUseCaseProvider,
      Provider<IDatabaseDelivery> iDatabaseDeliveryProvider,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<WishListDataBase> wishListDataBaseProvider) {
    this.module = module;
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.iDatabaseDeliveryProvider = iDatabaseDeliveryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.wishListDataBaseProvider = wishListDataBaseProvider;
  }

  @Override
  public ProductListPresenter get() {
    // All four providers are called afresh each time, so their own bindings decide whether shared
    // instances come back.
    return provide(module, basketUseCaseProvider.get(), iDatabaseDeliveryProvider.get(), preferencesManagerProvider.get(), wishListDataBaseProvider.get());
  }

  public static ProductListPresenterModule_ProvideFactory create(
      ProductListPresenterModule module,
      Provider<BasketUseCase> basketUseCaseProvider,
      Provider<IDatabaseDelivery> iDatabaseDeliveryProvider,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<WishListDataBase> wishListDataBaseProvider) {
    return new ProductListPresenterModule_ProvideFactory(module, basketUseCaseProvider, iDatabaseDeliveryProvider, preferencesManagerProvider, wishListDataBaseProvider);
  }

  public static ProductListPresenter provide(ProductListPresenterModule instance, BasketUseCase basketUseCase, IDatabaseDelivery delivery, IPreferencesManager preferencesManager, WishListDataBase wishListDataBase) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(basketUseCase, delivery, preferencesManager, wishListDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
