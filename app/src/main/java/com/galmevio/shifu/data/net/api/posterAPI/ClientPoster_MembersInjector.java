/*
 * A static helper assigns the logger to a ClientPoster, and the private constructor leaves that
 * method as the only entry point.
 */
package com.galmevio.shifu.data.net.api.posterAPI;

import com.galmevio.shifu.data.utils.TelegramLogger;

/** Sets the injected fields of a ClientPoster. */
public final class ClientPoster_MembersInjector {
  private ClientPoster_MembersInjector() {
  }

  public static void injectMTelegramLogger(ClientPoster instance, TelegramLogger mTelegramLogger) {
    instance.mTelegramLogger = mTelegramLogger;
  }
}
