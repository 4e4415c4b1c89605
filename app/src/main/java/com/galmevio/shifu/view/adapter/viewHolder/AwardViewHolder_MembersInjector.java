/*
 * Dagger members injector for AwardViewHolder. injectMembers fetches an EventManager from the
 * provider on each call and assigns it through the static injectMEventManager, which can also be
 * used on its own. create is the factory a component uses to obtain the injector.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.galmevio.shifu.view.event_manager.EventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardViewHolder_MembersInjector implements MembersInjector<AwardViewHolder> {
  private final Provider<EventManager> mEventManagerProvider;

  public AwardViewHolder_MembersInjector(Provider<EventManager> mEventManagerProvider) {
    this.mEventManagerProvider = mEventManagerProvider;
  }

  public static MembersInjector<AwardViewHolder> create(Provider<EventManager> mEventManagerProvider) {
    return new AwardViewHolder_MembersInjector(mEventManagerProvider);
  }

  @Override
  public void injectMembers(AwardViewHolder instance) {
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMEventManager(AwardViewHolder instance, EventManager mEventManager) {
    // Writing the lateinit property's field directly is what initializes it; reading mEventManager
    // before this runs throws in Kotlin.
    instance.mEventManager = mEventManager;
  }
}
