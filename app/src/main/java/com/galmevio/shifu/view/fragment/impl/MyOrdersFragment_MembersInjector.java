/*
 * Fills MyOrdersFragment's two injected fields, mConstants and myOrdersPresenter, from Dagger
 * providers. create and the constructor only store the providers. injectMembers calls get on each
 * one, constants first, and passes the results to the static inject methods, which assign the
 * package-visible fields directly.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.MyOrdersPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps both providers for its whole lifetime, so every injectMembers call asks them again rather
 * than reusing earlier values.
 */
public final class MyOrdersFragment_MembersInjector implements MembersInjector<MyOrdersFragment> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<MyOrdersPresenter> myOrdersPresenterProvider;

  public MyOrdersFragment_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<MyOrdersPresenter> myOrdersPresenterProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.myOrdersPresenterProvider = myOrdersPresenterProvider;
  }

  public static MembersInjector<MyOrdersFragment> create(Provider<Constants> mConstantsProvider,
      Provider<MyOrdersPresenter> myOrdersPresenterProvider) {
    return new MyOrdersFragment_MembersInjector(mConstantsProvider, myOrdersPresenterProvider);
  }

  /**
   * MyOrdersFragment.init calls methods on myOrdersPresenter, so this must have run before then.
   */
  @Override
  public void injectMembers(MyOrdersFragment instance) {
    injectMConstants(instance, mConstantsProvider.get());
    injectMyOrdersPresenter(instance, myOrdersPresenterProvider.get());
  }

  public static void injectMConstants(MyOrdersFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  /**
   * The field is assigned directly, so it must stay non-private in MyOrdersFragment.
   */
  public static void injectMyOrdersPresenter(MyOrdersFragment instance,
      MyOrdersPresenter myOrdersPresenter) {
    instance.myOrdersPresenter = myOrdersPresenter;
  }
}
