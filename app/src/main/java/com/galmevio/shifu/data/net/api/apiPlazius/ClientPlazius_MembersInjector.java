/*
 * Dagger member injector for ClientPlazius. create builds it from a logger provider, and
 * injectMembers pulls one logger from that provider and writes it straight into the instance's
 * field.
 */
package com.galmevio.shifu.data.net.api.apiPlazius;

import com.galmevio.shifu.data.utils.TelegramLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the logger into ClientPlazius.
 */
public final class ClientPlazius_MembersInjector implements MembersInjector<ClientPlazius> {
  private final Provider<TelegramLogger> telegramLoggerProvider;

  public ClientPlazius_MembersInjector(Provider<TelegramLogger> telegramLoggerProvider) {
    this.telegramLoggerProvider = telegramLoggerProvider;
  }

  public static MembersInjector<ClientPlazius> create(Provider<TelegramLogger> telegramLoggerProvider) {
    return new ClientPlazius_MembersInjector(telegramLoggerProvider);
  }

  @Override
  public void injectMembers(ClientPlazius instance) {
    injectTelegramLogger(instance, telegramLoggerProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so telegramLogger must be visible
   * from this package. The static form also lets a caller inject without an injector instance.
   */
  public static void injectTelegramLogger(ClientPlazius instance, TelegramLogger telegramLogger) {
    instance.telegramLogger = telegramLogger;
  }
}
