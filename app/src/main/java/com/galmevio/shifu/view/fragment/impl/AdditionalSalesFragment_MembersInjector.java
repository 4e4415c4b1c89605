/*
 * Dagger member injector for AdditionalSalesFragment. It keeps a provider of
 * AdditionalSalesPresenter, and injectMembers takes one presenter from it and stores it in
 * mAdditionalSalesPresenter. The static injectMAdditionalSalesPresenter does only the field write,
 * for callers that already hold a presenter.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.AdditionalSalesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets AdditionalSalesFragment's @Inject fields. */
public final class AdditionalSalesFragment_MembersInjector implements MembersInjector<AdditionalSalesFragment> {
  private final Provider<AdditionalSalesPresenter> mAdditionalSalesPresenterProvider;

  public AdditionalSalesFragment_MembersInjector(Provider<AdditionalSalesPresenter> mAdditionalSalesPresenterProvider) {
    this.mAdditionalSalesPresenterProvider = mAdditionalSalesPresenterProvider;
  }

  public static MembersInjector<AdditionalSalesFragment> create(Provider<AdditionalSalesPresenter> mAdditionalSalesPresenterProvider) {
    return new AdditionalSalesFragment_MembersInjector(mAdditionalSalesPresenterProvider);
  }

  @Override
  public void injectMembers(AdditionalSalesFragment instance) {
    injectMAdditionalSalesPresenter(instance, mAdditionalSalesPresenterProvider.get());
  }

  public static void injectMAdditionalSalesPresenter(AdditionalSalesFragment instance, AdditionalSalesPresenter mAdditionalSalesPresenter) {
    instance.mAdditionalSalesPresenter = mAdditionalSalesPresenter;
  }
}
