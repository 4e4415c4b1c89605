/*
 * Provides IGoogleMapApi by calling the module's provide() on every get() and rejecting a null
 * result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.net.api.googlemap.IGoogleMapApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleMapApiModule_ProvideFactory implements Factory<IGoogleMapApi> {
  /**
   * Final reference fixed at construction.
   */
  private final GoogleMapApiModule module;

  public GoogleMapApiModule_ProvideFactory(GoogleMapApiModule module){
    this.module = module;
  }

  @Override
  public IGoogleMapApi get(){
    return provide(module);
  }

  /**
   * Static builder equivalent to the constructor.
   */
  public static GoogleMapApiModule_ProvideFactory create(GoogleMapApiModule module){
    return new GoogleMapApiModule_ProvideFactory(module);
  }

  /**
   * A null result from the module throws NullPointerException with the message below.
   */
  public static IGoogleMapApi provide(GoogleMapApiModule instance){
    return Preconditions.checkNotNull(instance.provide(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
