/*
 * Fills Basket's two injectable fields from providers. The constructor or create keeps one
 * provider for the product-list holder and one for preferences. injectMembers then asks each
 * provider for a value and passes it to the matching static setter. The setters write the fields
 * directly, so they can also be called on their own with ready values.
 */
package com.galmevio.shifu.data.repository;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the product lists and preferences into Basket.
 */
public final class Basket_MembersInjector implements MembersInjector<Basket> {
  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public Basket_MembersInjector(Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.mProductListSingletonProvider = mProductListSingletonProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<Basket> create(Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new Basket_MembersInjector(mProductListSingletonProvider, mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(Basket instance) {
    // The product list is set before preferences. Each provider is asked exactly once per
    // injection, so the instance keeps whatever the provider returned at that moment.
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectMProductListSingleton(Basket instance, ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }

  public static void injectMPreferencesManager(Basket instance, IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
