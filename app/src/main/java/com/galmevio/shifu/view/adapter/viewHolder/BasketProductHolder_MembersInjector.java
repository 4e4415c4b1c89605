/*
 * Dagger members injector that fills BasketProductHolder's three @Inject fields. It keeps one
 * Provider per field, and injectMembers calls get() on each one when injection runs and assigns
 * the result through the static helpers, in this order: product list, constants, event manager.
 * The helpers write the holder's package-private fields directly, which is why this class must sit
 * in the same package as the holder.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketProductHolder_MembersInjector implements MembersInjector<BasketProductHolder> {
  private final Provider<ProductListSingleton> mProductListProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<EventManager> mEventManagerProvider;

  public BasketProductHolder_MembersInjector(Provider<ProductListSingleton> mProductListProvider,
      Provider<Constants> mConstantsProvider, Provider<EventManager> mEventManagerProvider) {
    this.mProductListProvider = mProductListProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BasketProductHolder> create(
      Provider<ProductListSingleton> mProductListProvider,
      Provider<Constants> mConstantsProvider, Provider<EventManager> mEventManagerProvider) {
    return new BasketProductHolder_MembersInjector(
        mProductListProvider, mConstantsProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(BasketProductHolder instance) {
    // Whether get() returns a shared object or a new one depends on how each dependency is bound
    // in the component.
    injectMProductList(instance, mProductListProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMProductList(
      BasketProductHolder instance, ProductListSingleton mProductList) {
    instance.mProductList = mProductList;
  }

  public static void injectMConstants(
      BasketProductHolder instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMEventManager(
      BasketProductHolder instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
