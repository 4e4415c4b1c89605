/*
 * Supplies MyOrdersParentViewHolder with its one injected dependency, the product-list singleton.
 * injectMembers resolves the provider once per call and writes the result into the holder's
 * package-visible field.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders;

import com.galmevio.shifu.Singleton.ProductListSingleton;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrdersParentViewHolder_MembersInjector implements MembersInjector<MyOrdersParentViewHolder> {
  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  public MyOrdersParentViewHolder_MembersInjector(
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    this.mProductListSingletonProvider = mProductListSingletonProvider;
  }

  public static MembersInjector<MyOrdersParentViewHolder> create(
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    return new MyOrdersParentViewHolder_MembersInjector(mProductListSingletonProvider);
  }

  @Override
  public void injectMembers(MyOrdersParentViewHolder instance) {
    // The holder reads this field when an ordered product is missing from the catalog, so
    // injection has to happen before a repeat-order click.
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
  }

  public static void injectMProductListSingleton(MyOrdersParentViewHolder instance,
      ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }
}
