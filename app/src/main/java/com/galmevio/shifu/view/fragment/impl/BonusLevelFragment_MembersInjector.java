/*
 * Fills a BonusLevelFragment's presenter and settings from their providers, in that order, each
 * through a static method that assigns the field directly. Unlike the basket fragment's constants
 * stream, settings here is a single Constants value, fixed at injection time.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IBonusLevelPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusLevelFragment_MembersInjector implements MembersInjector<BonusLevelFragment> {
  private final Provider<IBonusLevelPresenter> presenterProvider;

  private final Provider<Constants> settingsProvider;

  public BonusLevelFragment_MembersInjector(Provider<IBonusLevelPresenter> presenterProvider,
      Provider<Constants> settingsProvider) {
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BonusLevelFragment> create(
      Provider<IBonusLevelPresenter> presenterProvider, Provider<Constants> settingsProvider) {
    return new BonusLevelFragment_MembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BonusLevelFragment instance) {
    // Each call asks both providers again, so injecting a second fragment may or may not share
    // objects, depending on the providers.
    injectPresenter(instance, presenterProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectPresenter(BonusLevelFragment instance,
      IBonusLevelPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettings(BonusLevelFragment instance, Constants settings) {
    instance.settings = settings;
  }
}
