/*
 * Implements Dagger's MembersInjector for ClientIiko. injectMembers asks the provider for a
 * TelegramLogger on each call and stores it in the lateinit field, which must happen before
 * ClientIiko builds its interceptors.
 */
package com.galmevio.shifu.data.net.api.iikoAPI;

import com.galmevio.shifu.data.utils.TelegramLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the logger into ClientIiko.
 */
public final class ClientIiko_MembersInjector implements MembersInjector<ClientIiko> {
  private final Provider<TelegramLogger> mTelegramLoggerProvider;

  public ClientIiko_MembersInjector(Provider<TelegramLogger> mTelegramLoggerProvider) {
    this.mTelegramLoggerProvider = mTelegramLoggerProvider;
  }

  public static MembersInjector<ClientIiko> create(Provider<TelegramLogger> mTelegramLoggerProvider) {
    return new ClientIiko_MembersInjector(mTelegramLoggerProvider);
  }

  @Override
  public void injectMembers(ClientIiko instance) {
    injectMTelegramLogger(instance, mTelegramLoggerProvider.get());
  }

  /**
   * Static, so a caller can set the field directly without building an injector.
   */
  public static void injectMTelegramLogger(ClientIiko instance, TelegramLogger mTelegramLogger) {
    instance.mTelegramLogger = mTelegramLogger;
  }
}
