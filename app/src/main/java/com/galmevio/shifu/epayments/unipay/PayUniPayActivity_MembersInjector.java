/*
 * Gives a PayUniPayActivity its api field after the activity is created, by assigning the field
 * directly. injectMembers gets the value from the Provider on each call. injectApi sets a value
 * the caller already holds.
 */
package com.galmevio.shifu.epayments.unipay;

import com.galmevio.shifu.epayments.unipay.api.IUniPayApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayUniPayActivity_MembersInjector implements MembersInjector<PayUniPayActivity> {
  private final Provider<IUniPayApi> apiProvider;

  public PayUniPayActivity_MembersInjector(Provider<IUniPayApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PayUniPayActivity> create(Provider<IUniPayApi> apiProvider) {
    return new PayUniPayActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PayUniPayActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PayUniPayActivity instance, IUniPayApi api) {
    instance.api = api;
  }
}
