/*
 * Dagger members injector for ProductListPresenter's six @Inject fields: the Poster API, the
 * Firebase data API, a Constants value, a Constants stream, the product list and the event
 * manager. injectMembers takes one value from each provider per call and assigns them in a fixed
 * order. The static inject methods can write the fields because those fields are package-private
 * and this class is in the presenter's package.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ProductListPresenter_MembersInjector
    implements MembersInjector<ProductListPresenter> {
  private final Provider<APIInterfacePoster> mApiPosterObserversProvider;

  private final Provider<IFirebaseDataApi> mFirebaseDataApiProvider;

  /**
   * The plain Constants value is only a starting point: once setView runs, the presenter
   * overwrites it with each value from the stream in the next provider.
   */
  private final Provider<Constants> mConstantsProvider;

  private final Provider<Flowable<Constants>> mConstantsFlowableProvider;

  private final Provider<ProductListSingleton> mProductListProvider;

  /**
   * The presenter uses this injected manager for basket notifications, but it reaches EventManager
   * through the companion instance for the delivery button.
   */
  private final Provider<EventManager> mEventManagerProvider;

  public ProductListPresenter_MembersInjector(
      Provider<APIInterfacePoster> mApiPosterObserversProvider,
      Provider<IFirebaseDataApi> mFirebaseDataApiProvider, Provider<Constants> mConstantsProvider,
      Provider<Flowable<Constants>> mConstantsFlowableProvider,
      Provider<ProductListSingleton> mProductListProvider,
      Provider<EventManager> mEventManagerProvider) {
    this.mApiPosterObserversProvider = mApiPosterObserversProvider;
    this.mFirebaseDataApiProvider = mFirebaseDataApiProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mConstantsFlowableProvider = mConstantsFlowableProvider;
    this.mProductListProvider = mProductListProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  /**
   * create builds a new injector on each call and keeps the providers, not their values, so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ProductListPresenter> create(
      Provider<APIInterfacePoster> mApiPosterObserversProvider,
      Provider<IFirebaseDataApi> mFirebaseDataApiProvider, Provider<Constants> mConstantsProvider,
      Provider<Flowable<Constants>> mConstantsFlowableProvider,
      Provider<ProductListSingleton> mProductListProvider,
      Provider<EventManager> mEventManagerProvider) {
    return new ProductListPresenter_MembersInjector(mApiPosterObserversProvider, mFirebaseDataApiProvider, mConstantsProvider, mConstantsFlowableProvider, mProductListProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(ProductListPresenter instance) {
    // Constants is set before its stream. The order does no harm because the stream is only
    // subscribed in setView, which runs after the constructor's injection has finished.
    injectMApiPosterObservers(instance, mApiPosterObserversProvider.get());
    injectMFirebaseDataApi(instance, mFirebaseDataApiProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMConstantsFlowable(instance, mConstantsFlowableProvider.get());
    injectMProductList(instance, mProductListProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMApiPosterObservers(ProductListPresenter instance,
      APIInterfacePoster mApiPosterObservers) {
    instance.mApiPosterObservers = mApiPosterObservers;
  }

  public static void injectMFirebaseDataApi(ProductListPresenter instance,
      IFirebaseDataApi mFirebaseDataApi) {
    instance.mFirebaseDataApi = mFirebaseDataApi;
  }

  /**
   * Assigns the field directly; a value set this way after setView is replaced at the next stream
   * emission.
   */
  public static void injectMConstants(ProductListPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMConstantsFlowable(ProductListPresenter instance,
      Flowable<Constants> mConstantsFlowable) {
    instance.mConstantsFlowable = mConstantsFlowable;
  }

  public static void injectMProductList(ProductListPresenter instance,
      ProductListSingleton mProductList) {
    instance.mProductList = mProductList;
  }

  public static void injectMEventManager(ProductListPresenter instance,
      EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
