/*
 * Supplies TelegramLogger to Dagger: get() forwards through the static provide to the no-argument
 * TelegramLoggerModule.provide, and a null result from it throws NullPointerException.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.utils.TelegramLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelegramLoggerModule_ProvideFactory implements Factory<TelegramLogger> {
  private final TelegramLoggerModule module;

  public TelegramLoggerModule_ProvideFactory(TelegramLoggerModule module) {
    this.module = module;
  }

  @Override
  public TelegramLogger get() {
    return provide(module);
  }

  /**
   * Wraps the module without checking it; a null module fails at the first get().
   */
  public static TelegramLoggerModule_ProvideFactory create(TelegramLoggerModule module) {
    return new TelegramLoggerModule_ProvideFactory(module);
  }

  public static TelegramLogger provide(TelegramLoggerModule module) {
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
