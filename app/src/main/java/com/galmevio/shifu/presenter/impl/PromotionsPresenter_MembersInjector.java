/*
 * Wires five dependencies into PromotionsPresenter: constants, event manager, poster API, product
 * list singleton and promotions API. Each arrives through its own Provider, captured at
 * construction. injectMembers pulls one value from each in that order and hands it to a matching
 * static setter. The setters assign package-visible fields directly and can also be called on
 * their own.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.IPromotionsApi;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionsPresenter_MembersInjector implements MembersInjector<PromotionsPresenter> {
  /**
   * Providers are held rather than their values, so every injectMembers call queries them again.
   */
  private final Provider<Constants> mConstantsProvider;

  private final Provider<EventManager> mEventManagerProvider;

  private final Provider<APIInterfacePoster> apiPosterObserversProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  private final Provider<IPromotionsApi> mPromotionsApiProvider;

  /**
   * All five parameter types differ, so the compiler rejects a misplaced argument rather than
   * letting it wire the wrong field.
   */
  public PromotionsPresenter_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider,
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<IPromotionsApi> mPromotionsApiProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mEventManagerProvider = mEventManagerProvider;
    this.apiPosterObserversProvider = apiPosterObserversProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
    this.mPromotionsApiProvider = mPromotionsApiProvider;
  }

  public static MembersInjector<PromotionsPresenter> create(Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider,
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<IPromotionsApi> mPromotionsApiProvider) {
    return new PromotionsPresenter_MembersInjector(mConstantsProvider, mEventManagerProvider,
        apiPosterObserversProvider, mProductListSingletonProvider, mPromotionsApiProvider);
  }

  @Override
  public void injectMembers(PromotionsPresenter instance) {
    // Injection runs in declaration order. If a provider's get() throws, the fields after it stay
    // unset while those before it are already assigned.
    injectMConstants(instance, mConstantsProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
    injectApiPosterObservers(instance, apiPosterObserversProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
    injectMPromotionsApi(instance, mPromotionsApiProvider.get());
  }

  /**
   * Overwrites any earlier value; a null instance makes the assignment throw NullPointerException.
   */
  public static void injectMConstants(PromotionsPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMEventManager(PromotionsPresenter instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }

  public static void injectApiPosterObservers(PromotionsPresenter instance,
      APIInterfacePoster apiPosterObservers) {
    instance.apiPosterObservers = apiPosterObservers;
  }

  public static void injectMProductListSingleton(PromotionsPresenter instance,
      ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }

  public static void injectMPromotionsApi(PromotionsPresenter instance,
      IPromotionsApi mPromotionsApi) {
    instance.mPromotionsApi = mPromotionsApi;
  }
}
