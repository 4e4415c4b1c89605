/*
 * Supplies an Android Context from ContextModule.provide on each get call. The static provide
 * throws NullPointerException with the fixed message if the module returns null. Anything built
 * from this factory's output therefore never receives a null Context.
 */
package com.galmevio.shifu.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide(module);
  }

  public static ContextModule_ProvideFactory create(ContextModule module) {
    return new ContextModule_ProvideFactory(module);
  }

  public static Context provide(ContextModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
