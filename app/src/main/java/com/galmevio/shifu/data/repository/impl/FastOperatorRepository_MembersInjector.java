/*
 * Dagger MembersInjector that fills the four injectable fields of FastOperatorRepository. It holds
 * one Provider per dependency, and injectMembers asks each provider for a value and assigns it.
 * The order is constants, the Firebase data API, then the v1 and v2 fast-operator APIs. The static
 * inject methods let a single field be set on its own, which only works because the target fields
 * are reachable from this package.
 */
package com.galmevio.shifu.data.repository.impl;

import com.galmevio.shifu.data.net.api.fastoperator.v1.IFastOperatorApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastOperatorRepository_MembersInjector implements MembersInjector<FastOperatorRepository> {
  private final Provider<Constants> constantsProvider;

  private final Provider<IFirebaseDataApi> firebaseDataApiProvider;

  private final Provider<IFastOperatorApi> apiProvider;

  /**
   * Fully qualified because the v2 interface shares its simple name with the imported v1
   * IFastOperatorApi.
   */
  private final Provider<com.galmevio.shifu.data.net.api.fastoperator.v2.IFastOperatorApi> api2Provider;

  public FastOperatorRepository_MembersInjector(
      Provider<Constants> constantsProvider,
      Provider<IFirebaseDataApi> firebaseDataApiProvider,
      Provider<IFastOperatorApi> apiProvider,
      Provider<com.galmevio.shifu.data.net.api.fastoperator.v2.IFastOperatorApi> api2Provider) {
    this.constantsProvider = constantsProvider;
    this.firebaseDataApiProvider = firebaseDataApiProvider;
    this.apiProvider = apiProvider;
    this.api2Provider = api2Provider;
  }

  public static MembersInjector<FastOperatorRepository> create(
      Provider<Constants> constantsProvider,
      Provider<IFirebaseDataApi> firebaseDataApiProvider,
      Provider<IFastOperatorApi> apiProvider,
      Provider<com.galmevio.shifu.data.net.api.fastoperator.v2.IFastOperatorApi> api2Provider) {
    return new FastOperatorRepository_MembersInjector(constantsProvider, firebaseDataApiProvider, apiProvider, api2Provider);
  }

  /**
   * Calls get() on every provider for each injection, so whether instances are shared depends on
   * how each provider is scoped.
   */
  @Override
  public void injectMembers(FastOperatorRepository instance) {
    injectConstants(instance, constantsProvider.get());
    injectFirebaseDataApi(instance, firebaseDataApiProvider.get());
    injectApi(instance, apiProvider.get());
    injectApi2(instance, api2Provider.get());
  }

  /**
   * Writes the field directly without checks, so a null passed here ends up in the repository.
   */
  public static void injectConstants(FastOperatorRepository instance, Constants constants) {
    instance.constants = constants;
  }

  public static void injectFirebaseDataApi(FastOperatorRepository instance,
      IFirebaseDataApi firebaseDataApi) {
    instance.firebaseDataApi = firebaseDataApi;
  }

  public static void injectApi(FastOperatorRepository instance, IFastOperatorApi api) {
    instance.api = api;
  }

  public static void injectApi2(FastOperatorRepository instance,
      com.galmevio.shifu.data.net.api.fastoperator.v2.IFastOperatorApi api2) {
    instance.api2 = api2;
  }
}
