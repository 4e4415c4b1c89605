/*
 * Supplies the api field of a PayVivaWalletActivity that already exists, since the activity does
 * not receive it through a constructor. injectMembers calls the Provider each time it runs. The
 * static injectApi writes a given value, so callers can inject without a Provider.
 */
package com.galmevio.shifu.epayments.vivawallet;

import com.galmevio.shifu.epayments.vivawallet.api.IVivaWalletApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayVivaWalletActivity_MembersInjector implements MembersInjector<PayVivaWalletActivity> {
  private final Provider<IVivaWalletApi> apiProvider;

  public PayVivaWalletActivity_MembersInjector(Provider<IVivaWalletApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PayVivaWalletActivity> create(Provider<IVivaWalletApi> apiProvider) {
    return new PayVivaWalletActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PayVivaWalletActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PayVivaWalletActivity instance, IVivaWalletApi api) {
    instance.api = api;
  }
}
