/*
 * Gives a BonusLevelsFragment its presenter. injectMembers gets one from the provider and assigns
 * it through the static injectPresenter, which can also be called directly on an existing
 * fragment.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IBonusLevelsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusLevelsFragment_MembersInjector implements MembersInjector<BonusLevelsFragment> {
  private final Provider<IBonusLevelsPresenter> presenterProvider;

  public BonusLevelsFragment_MembersInjector(
      Provider<IBonusLevelsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BonusLevelsFragment> create(
      Provider<IBonusLevelsPresenter> presenterProvider) {
    return new BonusLevelsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BonusLevelsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BonusLevelsFragment instance,
      IBonusLevelsPresenter presenter) {
    instance.presenter = presenter;
  }
}
