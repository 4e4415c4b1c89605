/*
 * Fills the mTelegramLogger field of a ClientYandex from a Provider<TelegramLogger>. create or the
 * constructor keeps the provider, and injectMembers asks it for a logger each time an instance is
 * injected. The static injectMTelegramLogger then assigns the field directly, which is why that
 * field cannot be private.
 */
package com.galmevio.shifu.epayments.yandex.api;

import com.galmevio.shifu.data.utils.TelegramLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientYandex_MembersInjector implements MembersInjector<ClientYandex> {
  private final Provider<TelegramLogger> mTelegramLoggerProvider;

  public ClientYandex_MembersInjector(Provider<TelegramLogger> mTelegramLoggerProvider) {
    this.mTelegramLoggerProvider = mTelegramLoggerProvider;
  }

  public static MembersInjector<ClientYandex> create(Provider<TelegramLogger> mTelegramLoggerProvider) {
    return new ClientYandex_MembersInjector(mTelegramLoggerProvider);
  }

  @Override
  public void injectMembers(ClientYandex instance) {
    injectMTelegramLogger(instance, mTelegramLoggerProvider.get());
  }

  public static void injectMTelegramLogger(ClientYandex instance, TelegramLogger mTelegramLogger) {
    instance.mTelegramLogger = mTelegramLogger;
  }
}
