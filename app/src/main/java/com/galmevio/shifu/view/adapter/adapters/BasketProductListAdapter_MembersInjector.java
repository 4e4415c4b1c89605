/*
 * Supplies BasketProductListAdapter with its three injected dependencies. Each injectMembers call
 * asks every provider for one instance and writes it straight into the adapter's package-visible
 * fields, while the static inject methods set a single field on its own.
 */
package com.galmevio.shifu.view.adapter.adapters;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketProductListAdapter_MembersInjector implements MembersInjector<BasketProductListAdapter> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<OrdersBasketPresenter> mPresenterProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  /**
   * Providers are stored unresolved; no instance is obtained until injectMembers runs.
   */
  public BasketProductListAdapter_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<OrdersBasketPresenter> mPresenterProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
  }

  public static MembersInjector<BasketProductListAdapter> create(
      Provider<Constants> mConstantsProvider, Provider<OrdersBasketPresenter> mPresenterProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    return new BasketProductListAdapter_MembersInjector(mConstantsProvider, mPresenterProvider, mProductListSingletonProvider);
  }

  @Override
  public void injectMembers(BasketProductListAdapter instance) {
    // Each call asks the providers again; whether the adapter gets shared or new instances depends
    // on how each provider is bound.
    injectMConstants(instance, mConstantsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
  }

  /**
   * Writing the field directly needs it to be non-private and this class to share the adapter's
   * package.
   */
  public static void injectMConstants(BasketProductListAdapter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPresenter(BasketProductListAdapter instance,
      OrdersBasketPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMProductListSingleton(BasketProductListAdapter instance,
      ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }
}
