/*
 * Supplies an IDatabaseDelivery from DatabaseDeliveryModule with no further inputs. Every get call
 * reaches the module through the static provide, and nothing is remembered between calls. A null
 * return is rejected with a NullPointerException instead of being handed to the caller.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseDeliveryModule_ProvideFactory implements Factory<IDatabaseDelivery> {
  private final DatabaseDeliveryModule module;

  public DatabaseDeliveryModule_ProvideFactory(DatabaseDeliveryModule module) {
    this.module = module;
  }

  @Override
  public IDatabaseDelivery get() {
    return provide(module);
  }

  public static DatabaseDeliveryModule_ProvideFactory create(DatabaseDeliveryModule module) {
    return new DatabaseDeliveryModule_ProvideFactory(module);
  }

  public static IDatabaseDelivery provide(DatabaseDeliveryModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
