/*
 * Supplies TextHelper to Dagger by calling TextHelperModule.provide() through the static provide
 * each time get() runs, rejecting a null result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.view.utils.TextHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextHelperModule_ProvideFactory implements Factory<TextHelper> {
  private final TextHelperModule module;

  public TextHelperModule_ProvideFactory(TextHelperModule module) {
    this.module = module;
  }

  @Override
  public TextHelper get() {
    return provide(module);
  }

  public static TextHelperModule_ProvideFactory create(TextHelperModule module) {
    return new TextHelperModule_ProvideFactory(module);
  }

  /**
   * Callable without a factory instance when a module is at hand; it applies the same null check
   * as get().
   */
  public static TextHelper provide(TextHelperModule module) {
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
