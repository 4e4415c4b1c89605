/*
 * Hands out IYandexKassaAPI objects by calling the stored module's no-argument provide on each
 * get, and throws instead of returning null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.epayments.yandex.api.IYandexKassaAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YandexKassaApiModule_ProvideFactory implements Factory<IYandexKassaAPI> {
  private final YandexKassaApiModule module;

  public YandexKassaApiModule_ProvideFactory(YandexKassaApiModule module) {
    this.module = module;
  }

  @Override
  public IYandexKassaAPI get() {
    return provide(module);
  }

  public static YandexKassaApiModule_ProvideFactory create(YandexKassaApiModule module) {
    return new YandexKassaApiModule_ProvideFactory(module);
  }

  /**
   * Static, so code that already holds a module can get the API without building a factory.
   */
  public static IYandexKassaAPI provide(YandexKassaApiModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
