/*
 * Produces a Flowable of Constants from ConstantsModule.provide, which takes a Constants value and
 * an IFirebaseSettings. On get, the two providers are read in order, constants first and then
 * Firebase settings, before the module is called through the static provide. What the stream emits
 * is decided by the module. This class only checks that the Flowable itself is not null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ConstantsModule_ProvideFactory implements Factory<Flowable<Constants>> {
  private final ConstantsModule module;

  /**
   * Both dependencies are held as providers, so neither value is fetched until get is called.
   */
  private final Provider<Constants> constantsProvider;

  private final Provider<IFirebaseSettings> firebaseSettingsProvider;

  public ConstantsModule_ProvideFactory(ConstantsModule module,
      Provider<Constants> constantsProvider,
      Provider<IFirebaseSettings> firebaseSettingsProvider) {
    this.module = module;
    this.constantsProvider = constantsProvider;
    this.firebaseSettingsProvider = firebaseSettingsProvider;
  }

  @Override
  public Flowable<Constants> get() {
    return provide(module, constantsProvider.get(), firebaseSettingsProvider.get());
  }

  public static ConstantsModule_ProvideFactory create(ConstantsModule module,
      Provider<Constants> constantsProvider,
      Provider<IFirebaseSettings> firebaseSettingsProvider) {
    return new ConstantsModule_ProvideFactory(module, constantsProvider, firebaseSettingsProvider);
  }

  public static Flowable<Constants> provide(ConstantsModule instance, Constants constants,
      IFirebaseSettings iFirebaseSettings) {
    // A null Flowable from the module raises NullPointerException with the fixed message, so
    // subscribers never receive a null stream reference from here.
    return Preconditions.checkNotNull(instance.provide(constants, iFirebaseSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
