/*
 * Assembles an OrderingActivityPresenter from ten dependencies: a basket use case, several network
 * API clients, a preferences manager, a Firebase settings source, an address database and a
 * payment interface. get() resolves each held Provider and forwards the values, with the module,
 * to the static provide. That method delegates to the module and refuses a null result. The
 * constructor, create, get and provide all pass the dependencies by position in one fixed order,
 * so changing the module's parameter list means updating all four in step.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase;
import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI;
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI;
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings;
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface;
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.epayments.wayforpay.WayForPayInterface;
import com.galmevio.shifu.epayments.yandex.api.IYandexKassaAPI;
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderingPresenterModule_ProvideFactory implements Factory<OrderingActivityPresenter> {
  private final OrderingPresenterModule module;

  /**
   * Each field keeps a Provider rather than a resolved value, so nothing is fetched until get()
   * runs.
   */
  private final Provider<BasketUseCase> basketUseCaseProvider;

  private final Provider<APIIikoInterface> apiIikoProvider;

  private final Provider<IYandexKassaAPI> apiYandexKassaProvider;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  private final Provider<IApiPanda> iApiPandaProvider;

  private final Provider<IThinkersAPI> iThinkersAPIProvider;

  private final Provider<IFirebaseSettings> firebaseProvider;

  private final Provider<ISaveAddressDataBase> iSaveAddressDataBaseProvider;

  private final Provider<IPlaziusAPI> iPlaziusAPIProvider;

  private final Provider<WayForPayInterface> apiWayForPayProvider;

  /**
   * Only stores the module and the providers; no provider is called here, so building the factory
   * does not create any dependency.
   */
  public OrderingPresenterModule_ProvideFactory(
      OrderingPresenterModule module,
      Provider<BasketUseCase> basketUseCaseProvider,
      Provider<APIIikoInterface> apiIikoProvider,
      Provider<IYandexKassaAPI> apiYandexKassaProvider,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<IApiPanda> iApiPandaProvider,
      Provider<IThinkersAPI> iThinkersAPIProvider,
      Provider<IFirebaseSettings> firebaseProvider,
      Provider<ISaveAddressDataBase> iSaveAddressDataBaseProvider,
      Provider<IPlaziusAPI> iPlaziusAPIProvider,
      Provider<WayForPayInterface> apiWayForPayProvider) {
    this.module = module;
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.apiIikoProvider = apiIikoProvider;
    this.apiYandexKassaProvider = apiYandexKassaProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.iApiPandaProvider = iApiPandaProvider;
    this.iThinkersAPIProvider = iThinkersAPIProvider;
    this.firebaseProvider = firebaseProvider;
    this.iSaveAddressDataBaseProvider = iSaveAddressDataBaseProvider;
    this.iPlaziusAPIProvider = iPlaziusAPIProvider;
    this.apiWayForPayProvider = apiWayForPayProvider;
  }

  @Override
  public OrderingActivityPresenter get() {
    // Every call asks all ten providers again, from left to right, before calling the module. An
    // exception from any provider stops the chain before the module's provide runs.
    return provide(module, basketUseCaseProvider.get(), apiIikoProvider.get(), apiYandexKassaProvider.get(), preferencesManagerProvider.get(), iApiPandaProvider.get(), iThinkersAPIProvider.get(), firebaseProvider.get(), iSaveAddressDataBaseProvider.get(), iPlaziusAPIProvider.get(), apiWayForPayProvider.get());
  }

  /**
   * Takes the same eleven arguments in the same order as the constructor and passes them through
   * unchanged.
   */
  public static OrderingPresenterModule_ProvideFactory create(
      OrderingPresenterModule module,
      Provider<BasketUseCase> basketUseCaseProvider,
      Provider<APIIikoInterface> apiIikoProvider,
      Provider<IYandexKassaAPI> apiYandexKassaProvider,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<IApiPanda> iApiPandaProvider,
      Provider<IThinkersAPI> iThinkersAPIProvider,
      Provider<IFirebaseSettings> firebaseProvider,
      Provider<ISaveAddressDataBase> iSaveAddressDataBaseProvider,
      Provider<IPlaziusAPI> iPlaziusAPIProvider,
      Provider<WayForPayInterface> apiWayForPayProvider) {
    return new OrderingPresenterModule_ProvideFactory(module, basketUseCaseProvider, apiIikoProvider, apiYandexKassaProvider, preferencesManagerProvider, iApiPandaProvider, iThinkersAPIProvider, firebaseProvider, iSaveAddressDataBaseProvider, iPlaziusAPIProvider, apiWayForPayProvider);
  }

  /**
   * Can be called without a factory instance when the caller already holds resolved dependencies;
   * get() also routes through here, so both paths share the null check.
   */
  public static OrderingActivityPresenter provide(OrderingPresenterModule instance, BasketUseCase basketUseCase, APIIikoInterface apiIiko, IYandexKassaAPI apiYandexKassa, IPreferencesManager preferencesManager, IApiPanda iApiPanda, IThinkersAPI iThinkersAPI, IFirebaseSettings firebase, ISaveAddressDataBase iSaveAddressDataBase, IPlaziusAPI iPlaziusAPI, WayForPayInterface apiWayForPay) {
    // A null presenter from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(basketUseCase, apiIiko, apiYandexKassa, preferencesManager, iApiPanda, iThinkersAPI, firebase, iSaveAddressDataBase, iPlaziusAPI, apiWayForPay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
