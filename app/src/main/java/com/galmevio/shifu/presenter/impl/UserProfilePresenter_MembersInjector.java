/*
 * Fills nine dependencies of UserProfilePresenter: an Android Context, constants, data repository,
 * preferences, FirebaseMessaging, the product list singleton, the wish-list and basket databases,
 * and the basket use case. Each comes from a Provider captured at construction. injectMembers
 * reads them in that order and passes each value to a static setter that writes the matching
 * package-visible field. The setters can also be called one at a time.
 */
package com.galmevio.shifu.presenter.impl;

import android.content.Context;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfilePresenter_MembersInjector implements MembersInjector<UserProfilePresenter> {
  /**
   * Whether this provider yields an application or an activity context is decided by its binding,
   * not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<ProductListSingleton> productListSingletonProvider;

  private final Provider<WishListDataBase> wishListDataBaseProvider;

  /**
   * The basket arrives in two forms, this BasketDataBase and the BasketUseCase from
   * basketProvider, and each is injected separately.
   */
  private final Provider<BasketDataBase> basketDataBaseProvider;

  private final Provider<BasketUseCase> basketProvider;

  /**
   * All nine parameter types differ, so argument order is checked by the compiler; create passes
   * them on unchanged.
   */
  public UserProfilePresenter_MembersInjector(Provider<Context> contextProvider, Provider<Constants> constantsProvider, Provider<IDataRepository> dataRepositoryProvider, Provider<IPreferencesManager> preferencesManagerProvider, Provider<FirebaseMessaging> firebaseMessagingProvider, Provider<ProductListSingleton> productListSingletonProvider, Provider<WishListDataBase> wishListDataBaseProvider, Provider<BasketDataBase> basketDataBaseProvider, Provider<BasketUseCase> basketProvider) {
    this.contextProvider = contextProvider;
    this.constantsProvider = constantsProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.productListSingletonProvider = productListSingletonProvider;
    this.wishListDataBaseProvider = wishListDataBaseProvider;
    this.basketDataBaseProvider = basketDataBaseProvider;
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<UserProfilePresenter> create(Provider<Context> contextProvider, Provider<Constants> constantsProvider, Provider<IDataRepository> dataRepositoryProvider, Provider<IPreferencesManager> preferencesManagerProvider, Provider<FirebaseMessaging> firebaseMessagingProvider, Provider<ProductListSingleton> productListSingletonProvider, Provider<WishListDataBase> wishListDataBaseProvider, Provider<BasketDataBase> basketDataBaseProvider, Provider<BasketUseCase> basketProvider) {
    return new UserProfilePresenter_MembersInjector(contextProvider, constantsProvider, dataRepositoryProvider, preferencesManagerProvider, firebaseMessagingProvider, productListSingletonProvider, wishListDataBaseProvider, basketDataBaseProvider, basketProvider);
  }

  @Override
  public void injectMembers(UserProfilePresenter instance) {
    // Nine assignments run in a row. A throwing get() stops the sequence, leaving later fields
    // such as basket unassigned while earlier ones, starting with context, are already set.
    injectContext(instance, contextProvider.get());
    injectConstants(instance, constantsProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectFirebaseMessaging(instance, firebaseMessagingProvider.get());
    injectProductListSingleton(instance, productListSingletonProvider.get());
    injectWishListDataBase(instance, wishListDataBaseProvider.get());
    injectBasketDataBase(instance, basketDataBaseProvider.get());
    injectBasket(instance, basketProvider.get());
  }

  /**
   * Stores whatever Context the provider gives; the injector keeps no reference to it beyond this
   * call.
   */
  public static void injectContext(UserProfilePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectConstants(UserProfilePresenter instance, Constants constants) {
    instance.constants = constants;
  }

  public static void injectDataRepository(UserProfilePresenter instance, IDataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectPreferencesManager(UserProfilePresenter instance, IPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectFirebaseMessaging(UserProfilePresenter instance, FirebaseMessaging firebaseMessaging) {
    instance.firebaseMessaging = firebaseMessaging;
  }

  public static void injectProductListSingleton(UserProfilePresenter instance, ProductListSingleton productListSingleton) {
    instance.productListSingleton = productListSingleton;
  }

  public static void injectWishListDataBase(UserProfilePresenter instance, WishListDataBase wishListDataBase) {
    instance.wishListDataBase = wishListDataBase;
  }

  public static void injectBasketDataBase(UserProfilePresenter instance, BasketDataBase basketDataBase) {
    instance.basketDataBase = basketDataBase;
  }

  /**
   * The BasketUseCase lands in the field named basket.
   */
  public static void injectBasket(UserProfilePresenter instance, BasketUseCase basket) {
    instance.basket = basket;
  }
}
