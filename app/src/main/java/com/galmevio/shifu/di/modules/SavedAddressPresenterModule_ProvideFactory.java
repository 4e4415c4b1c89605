/*
 * Supplies SavedAddressPresenter to Dagger from SavedAddressPresenterModule.provide, which needs
 * an ISaveAddressDataBase and a preferences manager. get() resolves the two providers in argument
 * order, database first, and passes them to the static provide. That method forwards them
 * unchanged to the module and throws NullPointerException if the module returns null. The static
 * provide also serves callers that already hold both dependencies.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.presenter.impl.SavedAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedAddressPresenterModule_ProvideFactory implements Factory<SavedAddressPresenter> {
  private final SavedAddressPresenterModule module;

  private final Provider<ISaveAddressDataBase> saveAddressDataBaseProvider;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency; that
   * happens only in get().
   */
  public SavedAddressPresenterModule_ProvideFactory(SavedAddressPresenterModule module,
      Provider<ISaveAddressDataBase> saveAddressDataBaseProvider,
      Provider<IPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.saveAddressDataBaseProvider = saveAddressDataBaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SavedAddressPresenter get() {
    return provide(module, saveAddressDataBaseProvider.get(), preferencesManagerProvider.get());
  }

  public static SavedAddressPresenterModule_ProvideFactory create(SavedAddressPresenterModule module,
      Provider<ISaveAddressDataBase> saveAddressDataBaseProvider,
      Provider<IPreferencesManager> preferencesManagerProvider) {
    return new SavedAddressPresenterModule_ProvideFactory(module, saveAddressDataBaseProvider, preferencesManagerProvider);
  }

  public static SavedAddressPresenter provide(SavedAddressPresenterModule module,
      ISaveAddressDataBase iSaveAddressDataBase, IPreferencesManager preferencesManager) {
    // The database comes before the preferences manager here, matching both the module's signature
    // and the order in which get() resolves its providers.
    return Preconditions.checkNotNull(module.provide(iSaveAddressDataBase, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
