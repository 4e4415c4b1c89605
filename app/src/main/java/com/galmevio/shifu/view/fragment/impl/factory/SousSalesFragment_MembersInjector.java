/*
 * Fills SousSalesFragment's presenter field from a Provider: create wraps the provider, and
 * injectMembers asks it for a presenter and assigns it.
 */
package com.galmevio.shifu.view.fragment.impl.factory;

import com.galmevio.shifu.presenter.impl.SousSalesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets SousSalesFragment's @Inject fields. */
public final class SousSalesFragment_MembersInjector implements MembersInjector<SousSalesFragment> {
  private final Provider<SousSalesPresenter> mSousSalesPresenterProvider;

  public SousSalesFragment_MembersInjector(Provider<SousSalesPresenter> mSousSalesPresenterProvider) {
    this.mSousSalesPresenterProvider = mSousSalesPresenterProvider;
  }

  public static MembersInjector<SousSalesFragment> create(Provider<SousSalesPresenter> mSousSalesPresenterProvider) {
    return new SousSalesFragment_MembersInjector(mSousSalesPresenterProvider);
  }

  @Override
  public void injectMembers(SousSalesFragment instance) {
    // get() runs on each injection, so whether fragments share one presenter depends on the
    // provider's scope.
    injectMSousSalesPresenter(instance, mSousSalesPresenterProvider.get());
  }

  public static void injectMSousSalesPresenter(SousSalesFragment instance, SousSalesPresenter mSousSalesPresenter) {
    // Direct assignment works because a Kotlin lateinit property exposes its backing field
    // publicly.
    instance.mSousSalesPresenter = mSousSalesPresenter;
  }
}
