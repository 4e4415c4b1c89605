/*
 * Fills the two injectable fields of OrderAcceptedPresenter, the Constants instance and the
 * Firebase data API, from Dagger providers. injectMembers calls each provider's get() once and
 * passes the result to the matching static setter, which assigns the package-visible field
 * directly. The presenter's setView reads both fields, so they must be set before it runs.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderAcceptedPresenter_MembersInjector
        implements MembersInjector<OrderAcceptedPresenter> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<IFirebaseDataApi> mFirebaseDataApiProvider;

  public OrderAcceptedPresenter_MembersInjector(
      Provider<Constants> mConstantsProvider,
      Provider<IFirebaseDataApi> mFirebaseDataApiProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mFirebaseDataApiProvider = mFirebaseDataApiProvider;
  }

  public static MembersInjector<OrderAcceptedPresenter> create(
      Provider<Constants> mConstantsProvider,
      Provider<IFirebaseDataApi> mFirebaseDataApiProvider) {
    return new OrderAcceptedPresenter_MembersInjector(mConstantsProvider, mFirebaseDataApiProvider);
  }

  @Override
  public void injectMembers(OrderAcceptedPresenter instance) {
    // Constants is assigned before the API, and neither setter checks for null.
    injectMConstants(instance, mConstantsProvider.get());
    injectMFirebaseDataApi(instance, mFirebaseDataApiProvider.get());
  }

  public static void injectMConstants(OrderAcceptedPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMFirebaseDataApi(
      OrderAcceptedPresenter instance, IFirebaseDataApi mFirebaseDataApi) {
    instance.mFirebaseDataApi = mFirebaseDataApi;
  }
}
