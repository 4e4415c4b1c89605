/*
 * Supplies the IPreferencesManager produced by the module's no-argument provide; several presenter
 * factories here take this type through a Provider.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.preference.IPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesManagerModule_ProvideFactory implements Factory<IPreferencesManager> {
  private final PreferencesManagerModule module;

  public PreferencesManagerModule_ProvideFactory(PreferencesManagerModule module) {
    this.module = module;
  }

  @Override
  public IPreferencesManager get() {
    return provide(module);
  }

  public static PreferencesManagerModule_ProvideFactory create(PreferencesManagerModule module) {
    return new PreferencesManagerModule_ProvideFactory(module);
  }

  public static IPreferencesManager provide(PreferencesManagerModule instance) {
    // A null manager from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
