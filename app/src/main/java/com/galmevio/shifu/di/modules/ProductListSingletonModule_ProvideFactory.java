/*
 * Supplies a ProductListSingleton through the module's provide. This factory caches nothing
 * itself, so whether one shared object is returned depends on the module or on scoping around the
 * factory.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.Singleton.ProductListSingleton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductListSingletonModule_ProvideFactory implements Factory<ProductListSingleton> {
  private final ProductListSingletonModule module;

  public ProductListSingletonModule_ProvideFactory(ProductListSingletonModule module) {
    this.module = module;
  }

  @Override
  public ProductListSingleton get() {
    return provide(module);
  }

  public static ProductListSingletonModule_ProvideFactory create(ProductListSingletonModule module) {
    return new ProductListSingletonModule_ProvideFactory(module);
  }

  public static ProductListSingleton provide(ProductListSingletonModule instance) {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
