/*
 * Fills a BasketProductsRecyclerFragment's two injected fields from providers. injectMembers
 * fetches one value from each provider and assigns the constants stream before the presenter. The
 * static inject methods each set one field directly and need no instance of this class. They can
 * reach the fields because they share the fragment's package.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class BasketProductsRecyclerFragment_MembersInjector implements MembersInjector<BasketProductsRecyclerFragment> {
  private final Provider<Flowable<Constants>> mConstantsProvider;

  private final Provider<OrdersBasketPresenter> mPresenterProvider;

  public BasketProductsRecyclerFragment_MembersInjector(Provider<Flowable<Constants>> mConstantsProvider, Provider<OrdersBasketPresenter> mPresenterProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BasketProductsRecyclerFragment> create(Provider<Flowable<Constants>> mConstantsProvider, Provider<OrdersBasketPresenter> mPresenterProvider) {
    return new BasketProductsRecyclerFragment_MembersInjector(mConstantsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BasketProductsRecyclerFragment instance) {
    // The providers are queried on every injectMembers call, so whether a call gets a fresh object
    // depends on each provider.
    injectMConstants(instance, mConstantsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMConstants(BasketProductsRecyclerFragment instance, Flowable<Constants> mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPresenter(BasketProductsRecyclerFragment instance,
      OrdersBasketPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
