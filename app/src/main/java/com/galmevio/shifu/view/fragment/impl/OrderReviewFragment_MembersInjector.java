/*
 * Supplies an OrderReviewFragment with its presenter. injectMembers takes one value from the
 * provider and assigns it straight into the fragment's presenter field, so that field must be
 * visible within this package. The static injectPresenter lets a caller set the field with a
 * presenter it already holds.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IOrderReviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReviewFragment_MembersInjector implements MembersInjector<OrderReviewFragment> {
    private final Provider<IOrderReviewPresenter> presenterProvider;

    public OrderReviewFragment_MembersInjector(Provider<IOrderReviewPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderReviewFragment> create(Provider<IOrderReviewPresenter> presenterProvider) {
        return new OrderReviewFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderReviewFragment instance) {
        // get() is called on every injection; whether that returns a shared presenter depends on
        // how the provider is bound.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(OrderReviewFragment instance, IOrderReviewPresenter presenter) {
        instance.presenter = presenter;
    }
}
