/*
 * Supplies SplashLoadingPresenter to Dagger from SplashLoadingPresenterModule.provide, which takes
 * eight dependencies spanning use cases, databases, preferences and api interfaces. The
 * constructor and create only store one Provider per dependency; get() resolves all eight in
 * declaration order and passes them, in that same order, to the static provide. The static provide
 * forwards them unchanged to the module and throws NullPointerException if the module returns
 * null. Because every provider is resolved on every get(), building this presenter includes
 * whatever work each provider does in its own get().
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings;
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IFirebasePanda;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.interactor.IDataBaseUseCase;
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashLoadingPresenterModule_ProvideFactory implements Factory<SplashLoadingPresenter> {
  private final SplashLoadingPresenterModule module;

  private final Provider<IDataBaseUseCase> databaseUseCaseProvider;

  private final Provider<BasketUseCase> basketUseCaseProvider;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  private final Provider<IDatabaseDelivery> databaseDeliveryProvider;

  private final Provider<IFirebasePanda> firebasePandaProvider;

  private final Provider<WishListDataBase> wishListDataBaseProvider;

  private final Provider<BasketDataBase> basketDataBaseProvider;

  private final Provider<IFirebaseSettings> firebaseSettingsProvider;

  /**
   * Holds the providers unresolved, so none of the eight dependencies is created when the factory
   * is built; they are first requested in get().
   */
  public SplashLoadingPresenterModule_ProvideFactory(SplashLoadingPresenterModule module,
      Provider<IDataBaseUseCase> databaseUseCaseProvider,
      Provider<BasketUseCase> basketUseCaseProvider,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<IDatabaseDelivery> databaseDeliveryProvider,
      Provider<IFirebasePanda> firebasePandaProvider,
      Provider<WishListDataBase> wishListDataBaseProvider,
      Provider<BasketDataBase> basketDataBaseProvider,
      Provider<IFirebaseSettings> firebaseSettingsProvider) {
    this.module = module;
    this.databaseUseCaseProvider = databaseUseCaseProvider;
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.databaseDeliveryProvider = databaseDeliveryProvider;
    this.firebasePandaProvider = firebasePandaProvider;
    this.wishListDataBaseProvider = wishListDataBaseProvider;
    this.basketDataBaseProvider = basketDataBaseProvider;
    this.firebaseSettingsProvider = firebaseSettingsProvider;
  }

  @Override
  public SplashLoadingPresenter get() {
    // Arguments are evaluated left to right, so the database use case provider is asked first and
    // the Firebase settings provider last; if any provider throws, the later ones are not called
    // and the module is not reached.
    return provide(module, databaseUseCaseProvider.get(), basketUseCaseProvider.get(), preferencesManagerProvider.get(), databaseDeliveryProvider.get(), firebasePandaProvider.get(), wishListDataBaseProvider.get(), basketDataBaseProvider.get(), firebaseSettingsProvider.get());
  }

  public static SplashLoadingPresenterModule_ProvideFactory create(
      SplashLoadingPresenterModule module, Provider<IDataBaseUseCase> databaseUseCaseProvider,
      Provider<BasketUseCase> basketUseCaseProvider,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<IDatabaseDelivery> databaseDeliveryProvider,
      Provider<IFirebasePanda> firebasePandaProvider,
      Provider<WishListDataBase> wishListDataBaseProvider,
      Provider<BasketDataBase> basketDataBaseProvider,
      Provider<IFirebaseSettings> firebaseSettingsProvider) {
    return new SplashLoadingPresenterModule_ProvideFactory(module, databaseUseCaseProvider, basketUseCaseProvider, preferencesManagerProvider, databaseDeliveryProvider, firebasePandaProvider, wishListDataBaseProvider, basketDataBaseProvider, firebaseSettingsProvider);
  }

  /**
   * Takes already-resolved dependencies, so it can build the presenter without providers when the
   * caller holds instances of all eight.
   */
  public static SplashLoadingPresenter provide(SplashLoadingPresenterModule module,
      IDataBaseUseCase iDataBaseUseCase, BasketUseCase basketUseCase,
      IPreferencesManager preferencesManager, IDatabaseDelivery iDatabaseDelivery,
      IFirebasePanda iFirebasePanda, WishListDataBase wishListDataBase,
      BasketDataBase basketDataBase, IFirebaseSettings iFirebaseSettings) {
    // A null presenter from the module is converted into a NullPointerException carrying this
    // message rather than being injected.
    return Preconditions.checkNotNull(module.provide(iDataBaseUseCase, basketUseCase, preferencesManager, iDatabaseDelivery, iFirebasePanda, wishListDataBase, basketDataBase, iFirebaseSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
