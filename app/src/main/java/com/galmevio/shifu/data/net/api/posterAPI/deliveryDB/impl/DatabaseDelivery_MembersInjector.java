/*
 * Assigns a DatabaseReference to a DatabaseDelivery's reference field; the private constructor
 * leaves injectReference as the only way to use the class.
 */
package com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl;

import com.google.firebase.database.DatabaseReference;

/** Sets the injected fields of a DatabaseDelivery. */
public final class DatabaseDelivery_MembersInjector {
  private DatabaseDelivery_MembersInjector() {
  }

  public static void injectReference(DatabaseDelivery instance, DatabaseReference reference) {
    instance.reference = reference;
  }
}
