/*
 * Supplies MapDeliveryFragment's presenter from a Dagger provider. create wraps the provider, and
 * each injectMembers call asks it for a presenter and stores it in the fragment's lateinit
 * mapDeliveryPresenter. That field stays unset until this runs, so injection must happen before
 * init calls setView on it.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.MapDeliveryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets MapDeliveryFragment's @Inject fields. */
public final class MapDeliveryFragment_MembersInjector implements MembersInjector<MapDeliveryFragment> {
  private final Provider<MapDeliveryPresenter> mapDeliveryPresenterProvider;

  public MapDeliveryFragment_MembersInjector(Provider<MapDeliveryPresenter> mapDeliveryPresenterProvider) {
    this.mapDeliveryPresenterProvider = mapDeliveryPresenterProvider;
  }

  public static MembersInjector<MapDeliveryFragment> create(Provider<MapDeliveryPresenter> mapDeliveryPresenterProvider) {
    return new MapDeliveryFragment_MembersInjector(mapDeliveryPresenterProvider);
  }

  @Override
  public void injectMembers(MapDeliveryFragment instance) {
    // A fresh get per call, so each fragment receives whatever the provider returns at that
    // moment.
    injectMapDeliveryPresenter(instance, mapDeliveryPresenterProvider.get());
  }

  public static void injectMapDeliveryPresenter(MapDeliveryFragment instance, MapDeliveryPresenter mapDeliveryPresenter) {
    instance.mapDeliveryPresenter = mapDeliveryPresenter;
  }
}
