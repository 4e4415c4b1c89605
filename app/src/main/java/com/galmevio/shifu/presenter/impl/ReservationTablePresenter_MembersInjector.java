/*
 * Fills six package-private fields of ReservationTablePresenter from Dagger providers: a Context,
 * a Flowable stream of Constants, preferences, the data repository and two API clients. The
 * constructor and create only keep the providers. injectMembers fetches one value from each, in
 * declaration order, and passes it to a static setter that assigns the field directly, which is
 * why the setters live in the presenter's package. The settings field receives the stream itself,
 * not a Constants value, so the presenter must subscribe to it to read settings.
 */
package com.galmevio.shifu.presenter.impl;

import android.content.Context;

import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ReservationTablePresenter_MembersInjector
    implements MembersInjector<ReservationTablePresenter> {
  private final Provider<Context> contextProvider;

  /**
   * Provides a Flowable<Constants>, unlike the injector for RegistrationFragmentPresenter, which
   * provides Constants directly.
   */
  private final Provider<Flowable<Constants>> settingsProvider;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  private final Provider<IDataRepository> dataRepositoryProvider;

  private final Provider<APIInterfacePoster> posterApiProvider;

  private final Provider<IThinkersAPI> iThinkersApiProvider;

  public ReservationTablePresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<Flowable<Constants>> settingsProvider,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<IDataRepository> dataRepositoryProvider,
      Provider<APIInterfacePoster> posterApiProvider,
      Provider<IThinkersAPI> iThinkersApiProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.posterApiProvider = posterApiProvider;
    this.iThinkersApiProvider = iThinkersApiProvider;
  }

  /**
   * Static factory with the same arguments as the constructor. Callers use it to get the injector
   * typed as MembersInjector.
   */
  public static MembersInjector<ReservationTablePresenter> create(
      Provider<Context> contextProvider, Provider<Flowable<Constants>> settingsProvider,
      Provider<IPreferencesManager> preferencesManagerProvider,
      Provider<IDataRepository> dataRepositoryProvider,
      Provider<APIInterfacePoster> posterApiProvider,
      Provider<IThinkersAPI> iThinkersApiProvider) {
    return new ReservationTablePresenter_MembersInjector(contextProvider, settingsProvider,
        preferencesManagerProvider, dataRepositoryProvider, posterApiProvider,
        iThinkersApiProvider);
  }

  /**
   * Each provider's get is called exactly once per injection. A failure part-way leaves the later
   * fields unset.
   */
  @Override
  public void injectMembers(ReservationTablePresenter instance) {
    injectContext(instance, contextProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectPosterApi(instance, posterApiProvider.get());
    injectIThinkersApi(instance, iThinkersApiProvider.get());
  }

  /**
   * These setters can also be called alone, for example to set a single field without running the
   * full injection.
   */
  public static void injectContext(ReservationTablePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettings(ReservationTablePresenter instance,
      Flowable<Constants> settings) {
    instance.settings = settings;
  }

  public static void injectPreferencesManager(ReservationTablePresenter instance,
      IPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectDataRepository(ReservationTablePresenter instance,
      IDataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectPosterApi(ReservationTablePresenter instance,
      APIInterfacePoster posterApi) {
    instance.posterApi = posterApi;
  }

  public static void injectIThinkersApi(ReservationTablePresenter instance,
      IThinkersAPI iThinkersApi) {
    instance.iThinkersApi = iThinkersApi;
  }
}
