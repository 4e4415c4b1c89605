/*
 * Supplies SettingsFragmentPresenter to Dagger by combining a preferences manager and an
 * IPlaziusAPI through SettingsPresenterModule.provide. get() resolves the preferences provider
 * first and the IPlaziusAPI provider second, then delegates to the static provide, which turns a
 * null from the module into a NullPointerException. The static provide also serves callers that
 * already hold both dependencies.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPresenterModule_ProvideFactory implements Factory<SettingsFragmentPresenter> {
  private final SettingsPresenterModule module;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  private final Provider<IPlaziusAPI> plaziusAPIProvider;

  /**
   * Neither provider is called here, so constructing the factory has no effect on the preferences
   * or api bindings.
   */
  public SettingsPresenterModule_ProvideFactory(SettingsPresenterModule module,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<IPlaziusAPI> plaziusAPIProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.plaziusAPIProvider = plaziusAPIProvider;
  }

  @Override
  public SettingsFragmentPresenter get() {
    return provide(module, preferencesManagerProvider.get(), plaziusAPIProvider.get());
  }

  public static SettingsPresenterModule_ProvideFactory create(SettingsPresenterModule module,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<IPlaziusAPI> plaziusAPIProvider) {
    return new SettingsPresenterModule_ProvideFactory(module, preferencesManagerProvider, plaziusAPIProvider);
  }

  /**
   * The a-prefixed parameters are passed through unchanged, in the same order, to the module.
   */
  public static SettingsFragmentPresenter provide(SettingsPresenterModule module,
      IPreferencesManager aPreferencesManager, IPlaziusAPI aIPlaziusAPI) {
    return Preconditions.checkNotNull(module.provide(aPreferencesManager, aIPlaziusAPI), "Cannot return null from a non-@Nullable @Provides method");
  }
}
