/*
 * Dagger member injector for ClientIThinkers. When injectMembers runs, it takes one logger from
 * its provider and assigns it to the instance's telegramLogger field.
 */
package com.galmevio.shifu.data.net.api.apiIThinkers;

import com.galmevio.shifu.data.utils.TelegramLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the logger into ClientIThinkers.
 */
public final class ClientIThinkers_MembersInjector implements MembersInjector<ClientIThinkers> {
  private final Provider<TelegramLogger> telegramLoggerProvider;

  public ClientIThinkers_MembersInjector(Provider<TelegramLogger> telegramLoggerProvider) {
    this.telegramLoggerProvider = telegramLoggerProvider;
  }

  public static MembersInjector<ClientIThinkers> create(Provider<TelegramLogger> telegramLoggerProvider) {
    return new ClientIThinkers_MembersInjector(telegramLoggerProvider);
  }

  @Override
  public void injectMembers(ClientIThinkers instance) {
    // get() is called on every injection, so whether clients share one logger depends on the
    // provider's scope.
    injectTelegramLogger(instance, telegramLoggerProvider.get());
  }

  public static void injectTelegramLogger(ClientIThinkers instance, TelegramLogger telegramLogger) {
    instance.telegramLogger = telegramLogger;
  }
}
