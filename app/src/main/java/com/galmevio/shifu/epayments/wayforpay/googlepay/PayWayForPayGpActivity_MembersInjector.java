/*
 * Implements Dagger's MembersInjector for PayWayForPayGpActivity. create wraps the provider, and
 * injectMembers takes one WayForPayInterface per call and passes it to injectMWayForPayApi, which
 * writes the field directly.
 */
package com.galmevio.shifu.epayments.wayforpay.googlepay;

import com.galmevio.shifu.epayments.wayforpay.WayForPayInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayWayForPayGpActivity_MembersInjector implements MembersInjector<PayWayForPayGpActivity> {
  private final Provider<WayForPayInterface> mWayForPayApiProvider;

  public PayWayForPayGpActivity_MembersInjector(Provider<WayForPayInterface> mWayForPayApiProvider) {
    this.mWayForPayApiProvider = mWayForPayApiProvider;
  }

  public static MembersInjector<PayWayForPayGpActivity> create(Provider<WayForPayInterface> mWayForPayApiProvider) {
    return new PayWayForPayGpActivity_MembersInjector(mWayForPayApiProvider);
  }

  @Override
  public void injectMembers(PayWayForPayGpActivity instance) {
    // A fresh get() runs on each injection; whether the instance is shared depends on the
    // provider's binding.
    injectMWayForPayApi(instance, mWayForPayApiProvider.get());
  }

  public static void injectMWayForPayApi(PayWayForPayGpActivity instance, WayForPayInterface mWayForPayApi) {
    instance.mWayForPayApi = mWayForPayApi;
  }
}
