/*
 * Returns a CategoriesHelper made by CategoriesHelperModule. get calls the static provide, which
 * calls the module and passes the result through checkNotNull. A module that returns null
 * therefore surfaces as a NullPointerException at this point.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.view.utils.CategoriesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesHelperModule_ProvideFactory implements Factory<CategoriesHelper> {
  private final CategoriesHelperModule module;

  public CategoriesHelperModule_ProvideFactory(CategoriesHelperModule module) {
    this.module = module;
  }

  @Override
  public CategoriesHelper get() {
    return provide(module);
  }

  public static CategoriesHelperModule_ProvideFactory create(CategoriesHelperModule module) {
    return new CategoriesHelperModule_ProvideFactory(module);
  }

  public static CategoriesHelper provide(CategoriesHelperModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
