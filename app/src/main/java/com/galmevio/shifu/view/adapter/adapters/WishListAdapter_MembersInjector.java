/*
 * Dagger members injector for WishListAdapter. injectMembers takes one WishListDataBase from the
 * provider and writes it straight into the adapter's field. The static create factory and the
 * static injectWishListDataBase let a component build the injector, or assign a database to an
 * adapter it already holds. The provider is asked again on every injection, so whether adapters
 * share one database depends on the provider's scope.
 */
package com.galmevio.shifu.view.adapter.adapters;

import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Assigns the wish-list database of WishListAdapter. */
public final class WishListAdapter_MembersInjector implements MembersInjector<WishListAdapter> {
  private final Provider<WishListDataBase> wishListDataBaseProvider;

  public WishListAdapter_MembersInjector(Provider<WishListDataBase> wishListDataBaseProvider) {
    this.wishListDataBaseProvider = wishListDataBaseProvider;
  }

  public static MembersInjector<WishListAdapter> create(Provider<WishListDataBase> wishListDataBaseProvider) {
    return new WishListAdapter_MembersInjector(wishListDataBaseProvider);
  }

  @Override
  public void injectMembers(WishListAdapter instance) {
    injectWishListDataBase(instance, wishListDataBaseProvider.get());
  }

  public static void injectWishListDataBase(WishListAdapter instance, WishListDataBase wishListDataBase) {
    // This is a direct field write, so the adapter's wishListDataBase field must stay non-private
    // and in this package.
    instance.wishListDataBase = wishListDataBase;
  }
}
