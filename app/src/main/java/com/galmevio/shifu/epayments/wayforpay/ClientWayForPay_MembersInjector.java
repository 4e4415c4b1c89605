/*
 * Sets the mTelegramLogger field of a ClientWayForPay that already exists, assigning it straight
 * onto the instance. injectMembers takes a logger from the Provider each time.
 * injectMTelegramLogger accepts a logger directly, for callers that already have one.
 */
package com.galmevio.shifu.epayments.wayforpay;

import com.galmevio.shifu.data.utils.TelegramLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientWayForPay_MembersInjector implements MembersInjector<ClientWayForPay> {
  private final Provider<TelegramLogger> mTelegramLoggerProvider;

  public ClientWayForPay_MembersInjector(Provider<TelegramLogger> mTelegramLoggerProvider) {
    this.mTelegramLoggerProvider = mTelegramLoggerProvider;
  }

  public static MembersInjector<ClientWayForPay> create(Provider<TelegramLogger> mTelegramLoggerProvider) {
    return new ClientWayForPay_MembersInjector(mTelegramLoggerProvider);
  }

  @Override
  public void injectMembers(ClientWayForPay instance) {
    // Provider.get runs on each injection, so injecting two clients makes two requests to the
    // provider.
    injectMTelegramLogger(instance, mTelegramLoggerProvider.get());
  }

  public static void injectMTelegramLogger(ClientWayForPay instance,
      TelegramLogger mTelegramLogger) {
    instance.mTelegramLogger = mTelegramLogger;
  }
}
