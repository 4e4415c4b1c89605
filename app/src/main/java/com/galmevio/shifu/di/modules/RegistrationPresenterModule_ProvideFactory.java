/*
 * Supplies RegistrationFragmentPresenter to Dagger through RegistrationPresenterModule.provide,
 * which takes only a preferences manager. get() pulls that manager from the stored provider on
 * each call and passes it to the static provide, which can also be called directly with a manager
 * in hand.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationPresenterModule_ProvideFactory implements Factory<RegistrationFragmentPresenter> {
  private final RegistrationPresenterModule module;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  public RegistrationPresenterModule_ProvideFactory(RegistrationPresenterModule module,
      Provider<IPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public RegistrationFragmentPresenter get() {
    return provide(module, preferencesManagerProvider.get());
  }

  public static RegistrationPresenterModule_ProvideFactory create(RegistrationPresenterModule module,
      Provider<IPreferencesManager> preferencesManagerProvider) {
    return new RegistrationPresenterModule_ProvideFactory(module, preferencesManagerProvider);
  }

  public static RegistrationFragmentPresenter provide(RegistrationPresenterModule module,
      IPreferencesManager manager) {
    // If the module returns null, Dagger's Preconditions.checkNotNull throws NullPointerException
    // with this message instead of handing null to the injection site.
    return Preconditions.checkNotNull(module.provide(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
