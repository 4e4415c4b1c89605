/*
 * Supplies ProductModifierPresenter with a BasketUseCase and an EventManager. injectMembers pulls
 * one value from each Provider, basket first, and passes it to a static setter. The setters write
 * the fields directly, so they work only while those fields stay visible to this package.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.view.event_manager.EventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Assigns the basket use case and event manager of ProductModifierPresenter (Kotlin lateinit fields). */
public final class ProductModifierPresenter_MembersInjector implements MembersInjector<ProductModifierPresenter> {
  private final Provider<BasketUseCase> basketUseCaseProvider;
  private final Provider<EventManager> mEventManagerProvider;

  public ProductModifierPresenter_MembersInjector(Provider<BasketUseCase> basketUseCaseProvider, Provider<EventManager> mEventManagerProvider) {
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  public static MembersInjector<ProductModifierPresenter> create(Provider<BasketUseCase> basketUseCaseProvider, Provider<EventManager> mEventManagerProvider) {
    return new ProductModifierPresenter_MembersInjector(basketUseCaseProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(ProductModifierPresenter instance) {
    // Until this runs, reading either lateinit field on the presenter throws, so injection must
    // come before any use.
    injectBasketUseCase(instance, basketUseCaseProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectBasketUseCase(ProductModifierPresenter instance, BasketUseCase basketUseCase) {
    instance.basketUseCase = basketUseCase;
  }

  public static void injectMEventManager(ProductModifierPresenter instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
