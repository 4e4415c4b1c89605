/*
 * Sets the api field of a PayYandexKassaActivity from a Provider<IYandexKassaAPI>. create wraps
 * the provider, and injectMembers calls get() when an instance is injected. It passes the result
 * to the static injectApi, which writes the field directly, so that field must be visible from
 * this package.
 */
package com.galmevio.shifu.epayments.yandex;

import com.galmevio.shifu.epayments.yandex.api.IYandexKassaAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayYandexKassaActivity_MembersInjector implements MembersInjector<PayYandexKassaActivity> {
  private final Provider<IYandexKassaAPI> apiProvider;

  public PayYandexKassaActivity_MembersInjector(Provider<IYandexKassaAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PayYandexKassaActivity> create(Provider<IYandexKassaAPI> apiProvider) {
    return new PayYandexKassaActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PayYandexKassaActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PayYandexKassaActivity instance, IYandexKassaAPI api) {
    instance.api = api;
  }
}
