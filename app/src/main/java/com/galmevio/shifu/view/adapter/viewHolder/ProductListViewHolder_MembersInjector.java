/*
 * Dagger members injector for ProductListViewHolder's three @Inject fields: constants, event
 * manager and a Facebook AppEventsLogger. It holds one Provider per field, and injectMembers reads
 * each provider with get() when injection runs and assigns the results in that order through
 * static helpers. The helpers write the fields directly, so the fields must be visible from this
 * package; callers can also use a helper to set one field without injecting the others.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.facebook.appevents.AppEventsLogger;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListViewHolder_MembersInjector
    implements MembersInjector<ProductListViewHolder> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<EventManager> mEventManagerProvider;

  /**
   * Supplies the Facebook SDK event logger that is written into the holder's mAppEventsLogger.
   */
  private final Provider<AppEventsLogger> mAppEventsLoggerProvider;

  public ProductListViewHolder_MembersInjector(
      Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mEventManagerProvider = mEventManagerProvider;
    this.mAppEventsLoggerProvider = mAppEventsLoggerProvider;
  }

  public static MembersInjector<ProductListViewHolder> create(
      Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider) {
    return new ProductListViewHolder_MembersInjector(
        mConstantsProvider, mEventManagerProvider, mAppEventsLoggerProvider);
  }

  @Override
  public void injectMembers(ProductListViewHolder instance) {
    // Each call reads all three providers again, so a second injection may give different objects
    // for unscoped bindings.
    injectMConstants(instance, mConstantsProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
    injectMAppEventsLogger(instance, mAppEventsLoggerProvider.get());
  }

  public static void injectMConstants(
      ProductListViewHolder instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMEventManager(
      ProductListViewHolder instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }

  public static void injectMAppEventsLogger(
      ProductListViewHolder instance, AppEventsLogger mAppEventsLogger) {
    instance.mAppEventsLogger = mAppEventsLogger;
  }
}
