/*
 * Sets MyOrdersPresenter's data repository and poster API fields from two Providers. injectMembers
 * reads each provider once per call, repository first and then the API, and passes the values to
 * static setters that can also be called alone. Both fields must be visible within this package
 * for the direct assignments to compile.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.repository.base.IDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrdersPresenter_MembersInjector implements MembersInjector<MyOrdersPresenter> {
  private final Provider<IDataRepository> mDataRepositoryProvider;

  private final Provider<APIInterfacePoster> mApiPosterObserversProvider;

  public MyOrdersPresenter_MembersInjector(Provider<IDataRepository> mDataRepositoryProvider,
      Provider<APIInterfacePoster> mApiPosterObserversProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mApiPosterObserversProvider = mApiPosterObserversProvider;
  }

  public static MembersInjector<MyOrdersPresenter> create(
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<APIInterfacePoster> mApiPosterObserversProvider) {
    return new MyOrdersPresenter_MembersInjector(mDataRepositoryProvider, mApiPosterObserversProvider);
  }

  @Override
  public void injectMembers(MyOrdersPresenter instance) {
    // Whether each get() returns a shared instance depends on how the provider is bound, not on
    // this class.
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMApiPosterObservers(instance, mApiPosterObserversProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector; it overwrites any previous
   * value.
   */
  public static void injectMDataRepository(MyOrdersPresenter instance,
      IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMApiPosterObservers(MyOrdersPresenter instance,
      APIInterfacePoster mApiPosterObservers) {
    instance.mApiPosterObservers = mApiPosterObservers;
  }
}
