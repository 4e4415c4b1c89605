/*
 * Dagger MembersInjector for FirebasePanda. The constructor keeps one Provider per injected field,
 * and injectMembers calls each provider and stores the result, Constants first and then the
 * database reference. The static inject methods each set a single field, so other generated code
 * can fill fields without an injector instance.
 */
package com.galmevio.shifu.data.net.api.pandaAPI.impl;

import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects constants and the database root into FirebasePanda.
 */
public final class FirebasePanda_MembersInjector implements MembersInjector<FirebasePanda> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<DatabaseReference> firebaseDatabaseProvider;

  public FirebasePanda_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<DatabaseReference> firebaseDatabaseProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  public static MembersInjector<FirebasePanda> create(Provider<Constants> mConstantsProvider,
      Provider<DatabaseReference> firebaseDatabaseProvider) {
    return new FirebasePanda_MembersInjector(mConstantsProvider, firebaseDatabaseProvider);
  }

  /**
   * Calls get() once per field on each injection, so injecting the same instance twice replaces
   * both fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(FirebasePanda instance) {
    injectMConstants(instance, mConstantsProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
  }

  public static void injectMConstants(FirebasePanda instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectFirebaseDatabase(FirebasePanda instance, DatabaseReference firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }
}
