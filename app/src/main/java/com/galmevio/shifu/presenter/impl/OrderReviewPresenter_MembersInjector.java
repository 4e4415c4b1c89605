/*
 * Supplies OrderReviewPresenter with a review API and a preferences manager from two Dagger
 * providers. create and the constructor only store the providers; nothing is resolved until
 * injectMembers calls get() on each. injectMembers then writes the results into the presenter's
 * reviewApi and preferencesManager fields through the static setters. Those setters can also be
 * used alone to replace one dependency.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi;
import com.galmevio.shifu.data.preference.IPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReviewPresenter_MembersInjector
        implements MembersInjector<OrderReviewPresenter> {
  private final Provider<IReviewApi> reviewApiProvider;

  private final Provider<IPreferencesManager> preferencesManagerProvider;

  public OrderReviewPresenter_MembersInjector(
      Provider<IReviewApi> reviewApiProvider,
      Provider<IPreferencesManager> preferencesManagerProvider) {
    this.reviewApiProvider = reviewApiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<OrderReviewPresenter> create(
      Provider<IReviewApi> reviewApiProvider,
      Provider<IPreferencesManager> preferencesManagerProvider) {
    return new OrderReviewPresenter_MembersInjector(reviewApiProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(OrderReviewPresenter instance) {
    // Each call runs get() on both providers again, so injecting the same presenter twice
    // overwrites both fields.
    injectReviewApi(instance, reviewApiProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectReviewApi(OrderReviewPresenter instance, IReviewApi reviewApi) {
    instance.reviewApi = reviewApi;
  }

  public static void injectPreferencesManager(
      OrderReviewPresenter instance, IPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
