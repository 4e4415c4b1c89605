/*
 * A Dagger-style members injector that fills the two lateinit fields of FastOperatorClient.
 * injectMembers pulls one Constants and one TelegramLogger from its providers and assigns each one
 * through a static helper. Those helpers can also be called on their own.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v2;

import com.galmevio.shifu.data.utils.TelegramLogger;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects constants and the logger into the v2 FastOperatorClient.
 */
public final class FastOperatorClient_MembersInjector implements MembersInjector<FastOperatorClient> {
  private final Provider<Constants> constantsProvider;

  private final Provider<TelegramLogger> telegramLoggerProvider;

  public FastOperatorClient_MembersInjector(Provider<Constants> constantsProvider,
      Provider<TelegramLogger> telegramLoggerProvider) {
    this.constantsProvider = constantsProvider;
    this.telegramLoggerProvider = telegramLoggerProvider;
  }

  public static MembersInjector<FastOperatorClient> create(Provider<Constants> constantsProvider,
      Provider<TelegramLogger> telegramLoggerProvider) {
    return new FastOperatorClient_MembersInjector(constantsProvider, telegramLoggerProvider);
  }

  @Override
  public void injectMembers(FastOperatorClient instance) {
    // Constants are assigned before the logger; whether each get() returns a shared or a fresh
    // instance depends on the provider's binding.
    injectConstants(instance, constantsProvider.get());
    injectTelegramLogger(instance, telegramLoggerProvider.get());
  }

  /**
   * Assigns the field directly, so it also works on an instance whose constructor is still
   * running, as FastOperatorClient's init block requires.
   */
  public static void injectConstants(FastOperatorClient instance, Constants constants) {
    instance.constants = constants;
  }

  public static void injectTelegramLogger(FastOperatorClient instance, TelegramLogger telegramLogger) {
    instance.telegramLogger = telegramLogger;
  }
}
