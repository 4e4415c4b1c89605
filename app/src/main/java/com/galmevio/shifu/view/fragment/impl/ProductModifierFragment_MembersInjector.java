/*
 * Gives a ProductModifierFragment its Constants object, stored in the settings field, and its
 * product-modifier presenter. injectMembers takes one value from each provider, settings first and
 * presenter second, and assigns both directly, so those fields must be visible in this package.
 * Each static method sets a single field for a caller that already has the value.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IProductModifierPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductModifierFragment_MembersInjector implements MembersInjector<ProductModifierFragment> {
  private final Provider<Constants> settingsProvider;

  private final Provider<IProductModifierPresenter> mPresenterProvider;

  public ProductModifierFragment_MembersInjector(Provider<Constants> settingsProvider,
      Provider<IProductModifierPresenter> mPresenterProvider) {
    this.settingsProvider = settingsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductModifierFragment> create(
      Provider<Constants> settingsProvider,
      Provider<IProductModifierPresenter> mPresenterProvider) {
    return new ProductModifierFragment_MembersInjector(settingsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductModifierFragment instance) {
    // If settingsProvider.get() throws, the presenter is never requested and its field stays
    // unset.
    injectSettings(instance, settingsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectSettings(ProductModifierFragment instance, Constants settings) {
    instance.settings = settings;
  }

  public static void injectMPresenter(ProductModifierFragment instance,
      IProductModifierPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
