/*
 * Dagger injector for WishListHolder. injectMembers gets one value from each provider per call and
 * assigns the constants before the event manager, through static helpers that also work without an
 * injector. create is the factory a component uses. Both target fields are package-visible, which
 * these direct writes depend on.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Assigns the constants and event manager fields of WishListHolder. */
public final class WishListHolder_MembersInjector implements MembersInjector<WishListHolder> {
  /**
   * The providers are kept from construction and asked again for each holder, so their scope
   * decides whether holders share instances.
   */
  private final Provider<Constants> mConstantsProvider;
  private final Provider<EventManager> mEventManagerProvider;

  public WishListHolder_MembersInjector(Provider<Constants> mConstantsProvider, Provider<EventManager> mEventManagerProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  public static MembersInjector<WishListHolder> create(Provider<Constants> mConstantsProvider, Provider<EventManager> mEventManagerProvider) {
    return new WishListHolder_MembersInjector(mConstantsProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(WishListHolder instance) {
    // Both fields are set before the holder's constructor looks up its views, since the
    // constructor injects first.
    injectMConstants(instance, mConstantsProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMConstants(WishListHolder instance, Constants mConstants) {
    // A direct field write, so the holder's mConstants must stay non-private and in this package.
    instance.mConstants = mConstants;
  }

  public static void injectMEventManager(WishListHolder instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
