/*
 * Sets GiftProductDialog's basket use case and event manager from two providers. injectMembers
 * fetches a value from each provider at call time, basket first, then event manager. The static
 * helpers assign one field each. The dialog requests injection in its onCreate, which runs before
 * the OK handler that uses both fields can be created.
 */
package com.galmevio.shifu.view.dialog;

import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.view.event_manager.EventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Assigns the basket and event manager fields of GiftProductDialog. */
public final class GiftProductDialog_MembersInjector implements MembersInjector<GiftProductDialog> {
  private final Provider<BasketUseCase> mBasketUseCaseProvider;
  private final Provider<EventManager> mEventManagerProvider;

  public GiftProductDialog_MembersInjector(Provider<BasketUseCase> mBasketUseCaseProvider, Provider<EventManager> mEventManagerProvider) {
    this.mBasketUseCaseProvider = mBasketUseCaseProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  public static MembersInjector<GiftProductDialog> create(Provider<BasketUseCase> mBasketUseCaseProvider, Provider<EventManager> mEventManagerProvider) {
    return new GiftProductDialog_MembersInjector(mBasketUseCaseProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(GiftProductDialog instance) {
    // Each call to injectMembers takes fresh values from the providers, so a recreated dialog gets
    // whatever they supply then.
    injectMBasketUseCase(instance, mBasketUseCaseProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMBasketUseCase(GiftProductDialog instance, BasketUseCase mBasketUseCase) {
    instance.mBasketUseCase = mBasketUseCase;
  }

  public static void injectMEventManager(GiftProductDialog instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
