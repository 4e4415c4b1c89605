/*
 * Sets the mTelegramLogger field on a ClientPanda that already exists, by writing the field
 * directly. injectMembers asks the Provider for a logger on each call. The static
 * injectMTelegramLogger lets a caller that already holds a logger set the field without a
 * Provider.
 */
package com.galmevio.shifu.domain.model.panda.pojo;

import com.galmevio.shifu.data.utils.TelegramLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientPanda_MembersInjector implements MembersInjector<ClientPanda> {
  private final Provider<TelegramLogger> mTelegramLoggerProvider;

  public ClientPanda_MembersInjector(Provider<TelegramLogger> mTelegramLoggerProvider) {
    this.mTelegramLoggerProvider = mTelegramLoggerProvider;
  }

  public static MembersInjector<ClientPanda> create(Provider<TelegramLogger> mTelegramLoggerProvider) {
    return new ClientPanda_MembersInjector(mTelegramLoggerProvider);
  }

  @Override
  public void injectMembers(ClientPanda instance) {
    injectMTelegramLogger(instance, mTelegramLoggerProvider.get());
  }

  public static void injectMTelegramLogger(ClientPanda instance, TelegramLogger mTelegramLogger) {
    instance.mTelegramLogger = mTelegramLogger;
  }
}
