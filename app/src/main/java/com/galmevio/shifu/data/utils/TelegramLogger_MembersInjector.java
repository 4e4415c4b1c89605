/*
 * Fills the pref and constants fields of an already built TelegramLogger from two providers. The
 * constructor or create stores the providers, and injectMembers pulls one value from each and
 * passes it to the matching static setter, pref first and then constants. The static setters can
 * also be called on their own to set a single field.
 */
package com.galmevio.shifu.data.utils;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelegramLogger_MembersInjector implements MembersInjector<TelegramLogger> {
  private final Provider<IPreferencesManager> prefProvider;

  private final Provider<Constants> constantsProvider;

  public TelegramLogger_MembersInjector(Provider<IPreferencesManager> prefProvider,
      Provider<Constants> constantsProvider) {
    this.prefProvider = prefProvider;
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<TelegramLogger> create(Provider<IPreferencesManager> prefProvider,
      Provider<Constants> constantsProvider) {
    return new TelegramLogger_MembersInjector(prefProvider, constantsProvider);
  }

  @Override
  public void injectMembers(TelegramLogger instance) {
    // The providers are asked again on every injectMembers call, so two loggers share an instance
    // only if the provider hands back the same one.
    injectPref(instance, prefProvider.get());
    injectConstants(instance, constantsProvider.get());
  }

  public static void injectPref(TelegramLogger instance, IPreferencesManager pref) {
    // The field is assigned directly, so TelegramLogger.pref must stay visible to this package or
    // this line stops compiling.
    instance.pref = pref;
  }

  public static void injectConstants(TelegramLogger instance, Constants constants) {
    instance.constants = constants;
  }
}
