/*
 * Injector for the timer menu row. Each injectMembers call fetches one Constants and one
 * EventManager and assigns them, in that order, through the static helpers. The fields belong to
 * ProductListViewHolder and are package-visible, so they can be assigned from this package. create
 * is the factory a component uses; the helpers can also be called without an injector instance.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Assigns the constants and event manager fields of ProductListViewHolderTimer. */
public final class ProductListViewHolderTimer_MembersInjector implements MembersInjector<ProductListViewHolderTimer> {
  /**
   * The two providers are held from construction and queried on every injection, so their scope
   * decides whether rows share instances.
   */
  private final Provider<Constants> mConstantsProvider;
  private final Provider<EventManager> mEventManagerProvider;

  public ProductListViewHolderTimer_MembersInjector(Provider<Constants> mConstantsProvider, Provider<EventManager> mEventManagerProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  public static MembersInjector<ProductListViewHolderTimer> create(Provider<Constants> mConstantsProvider, Provider<EventManager> mEventManagerProvider) {
    return new ProductListViewHolderTimer_MembersInjector(mConstantsProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(ProductListViewHolderTimer instance) {
    // The constants are assigned before the event manager; each provider is called once per
    // injected holder.
    injectMConstants(instance, mConstantsProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMConstants(ProductListViewHolderTimer instance, Constants mConstants) {
    // This writes the field inherited from ProductListViewHolder, the same field its wish-box
    // visibility check reads.
    instance.mConstants = mConstants;
  }

  public static void injectMEventManager(ProductListViewHolderTimer instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
