/*
 * Holds one Provider per dependency of SplashLoadingPresenter and, on each injectMembers call,
 * reads them in a fixed order and assigns the results through static setters. The setters write
 * package-visible fields directly, so the presenter's fields must keep those names and that
 * visibility. create and the constructor take the same five providers in the same order.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.TelegramLogger;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the data repository, constants, events, the product lists and the logger into SplashLoadingPresenter.
 */
public final class SplashLoadingPresenter_MembersInjector implements MembersInjector<SplashLoadingPresenter> {
  /**
   * Kept as providers, so values are looked up at injection time, not when this injector is built.
   */
  private final Provider<IDataRepository> mDataRepositoryProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<EventManager> mEventManagerProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  private final Provider<TelegramLogger> telegramLoggerProvider;

  /**
   * The five parameter types are all different, so the compiler rejects arguments passed in the
   * wrong order.
   */
  public SplashLoadingPresenter_MembersInjector(Provider<IDataRepository> mDataRepositoryProvider,
      Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<TelegramLogger> telegramLoggerProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mEventManagerProvider = mEventManagerProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
    this.telegramLoggerProvider = telegramLoggerProvider;
  }

  public static MembersInjector<SplashLoadingPresenter> create(Provider<IDataRepository> mDataRepositoryProvider,
      Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<TelegramLogger> telegramLoggerProvider) {
    return new SplashLoadingPresenter_MembersInjector(mDataRepositoryProvider, mConstantsProvider, mEventManagerProvider, mProductListSingletonProvider, telegramLoggerProvider);
  }

  @Override
  public void injectMembers(SplashLoadingPresenter instance) {
    // The order is repository, constants, event manager, product list, logger. If one get()
    // throws, those after it are not assigned and those before it stay set.
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
    injectTelegramLogger(instance, telegramLoggerProvider.get());
  }

  public static void injectMDataRepository(SplashLoadingPresenter instance, IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMConstants(SplashLoadingPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMEventManager(SplashLoadingPresenter instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }

  public static void injectMProductListSingleton(SplashLoadingPresenter instance, ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }

  /**
   * The logger is assigned last and only stored; nothing here calls it.
   */
  public static void injectTelegramLogger(SplashLoadingPresenter instance, TelegramLogger telegramLogger) {
    instance.telegramLogger = telegramLogger;
  }
}
