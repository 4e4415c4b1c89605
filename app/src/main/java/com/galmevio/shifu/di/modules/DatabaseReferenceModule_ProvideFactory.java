/*
 * Supplies a Firebase DatabaseReference from DatabaseReferenceModule.provide. The module chooses
 * which node of the database the reference points at. This class only calls the module on each get
 * call and throws NullPointerException with the fixed message if it returns null.
 */
package com.galmevio.shifu.di.modules;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseReferenceModule_ProvideFactory implements Factory<DatabaseReference> {
  private final DatabaseReferenceModule module;

  public DatabaseReferenceModule_ProvideFactory(DatabaseReferenceModule module) {
    this.module = module;
  }

  @Override
  public DatabaseReference get() {
    return provide(module);
  }

  public static DatabaseReferenceModule_ProvideFactory create(DatabaseReferenceModule module) {
    return new DatabaseReferenceModule_ProvideFactory(module);
  }

  public static DatabaseReference provide(DatabaseReferenceModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
