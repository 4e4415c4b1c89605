/*
 * Supplies the plain Constants object from ConstantsModule.provideConstants, as distinct from the
 * Flowable of Constants that ConstantsModule_ProvideFactory yields. Each get call invokes the
 * module method again, and a null return is turned into a NullPointerException.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstantsModule_ProvideConstantsFactory implements Factory<Constants> {
  private final ConstantsModule module;

  public ConstantsModule_ProvideConstantsFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public Constants get() {
    return provideConstants(module);
  }

  public static ConstantsModule_ProvideConstantsFactory create(ConstantsModule module) {
    return new ConstantsModule_ProvideConstantsFactory(module);
  }

  public static Constants provideConstants(ConstantsModule instance) {
    return Preconditions.checkNotNull(instance.provideConstants(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
