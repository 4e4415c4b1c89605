/*
 * Sets the three injected fields of an EstimateActivity from its providers. On each injectMembers
 * call every provider is asked once, in the order database, constants stream, poster API, and the
 * value is assigned straight to the matching field. The static inject methods do the same for one
 * field when the caller already has the value.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class EstimateActivity_MembersInjector implements MembersInjector<EstimateActivity> {
  private final Provider<DatabaseReference> mDatabaseProvider;

  /**
   * Provides the Constants stream itself rather than a value, so the activity receives the
   * Flowable and reads its first item only when sending.
   */
  private final Provider<Flowable<Constants>> mConstantsProvider;

  private final Provider<APIInterfacePoster> mApiPosterObserversProvider;

  public EstimateActivity_MembersInjector(Provider<DatabaseReference> mDatabaseProvider, Provider<Flowable<Constants>> mConstantsProvider, Provider<APIInterfacePoster> mApiPosterObserversProvider) {
    this.mDatabaseProvider = mDatabaseProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mApiPosterObserversProvider = mApiPosterObserversProvider;
  }

  public static MembersInjector<EstimateActivity> create(Provider<DatabaseReference> mDatabaseProvider, Provider<Flowable<Constants>> mConstantsProvider, Provider<APIInterfacePoster> mApiPosterObserversProvider) {
    return new EstimateActivity_MembersInjector(mDatabaseProvider, mConstantsProvider, mApiPosterObserversProvider);
  }

  @Override
  public void injectMembers(EstimateActivity instance) {
    injectMDatabase(instance, mDatabaseProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMApiPosterObservers(instance, mApiPosterObserversProvider.get());
  }

  public static void injectMDatabase(EstimateActivity instance, DatabaseReference mDatabase) {
    // Direct assignment needs the activity's lateinit property to be visible from this package.
    instance.mDatabase = mDatabase;
  }

  public static void injectMConstants(EstimateActivity instance, Flowable<Constants> mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMApiPosterObservers(EstimateActivity instance, APIInterfacePoster mApiPosterObservers) {
    instance.mApiPosterObservers = mApiPosterObservers;
  }
}
