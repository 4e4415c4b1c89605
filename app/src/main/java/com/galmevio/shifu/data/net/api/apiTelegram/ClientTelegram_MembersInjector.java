/*
 * Dagger member injector for ClientTelegram. create wraps a logger provider, and each
 * injectMembers call takes a logger from it and sets the instance's telegramLogger field.
 */
package com.galmevio.shifu.data.net.api.apiTelegram;

import com.galmevio.shifu.data.utils.TelegramLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the logger into ClientTelegram.
 */
public final class ClientTelegram_MembersInjector implements MembersInjector<ClientTelegram> {
  private final Provider<TelegramLogger> telegramLoggerProvider;

  public ClientTelegram_MembersInjector(Provider<TelegramLogger> telegramLoggerProvider) {
    this.telegramLoggerProvider = telegramLoggerProvider;
  }

  public static MembersInjector<ClientTelegram> create(Provider<TelegramLogger> telegramLoggerProvider) {
    return new ClientTelegram_MembersInjector(telegramLoggerProvider);
  }

  @Override
  public void injectMembers(ClientTelegram instance) {
    injectTelegramLogger(instance, telegramLoggerProvider.get());
  }

  /**
   * Writes the field directly, so telegramLogger cannot be private. The method is static so a
   * caller can inject with a logger it already holds.
   */
  public static void injectTelegramLogger(ClientTelegram instance, TelegramLogger telegramLogger) {
    instance.telegramLogger = telegramLogger;
  }
}
