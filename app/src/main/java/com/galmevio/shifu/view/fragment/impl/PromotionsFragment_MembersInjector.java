/*
 * Gives a PromotionsFragment its promotions presenter and a FirebaseAnalytics instance.
 * injectMembers takes one value from each provider, presenter first, and assigns it through the
 * matching static method. That method writes the fragment field directly, so those fields must be
 * visible in this package. The static methods can also set a field from a value the caller already
 * holds.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.presenter.impl.PromotionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionsFragment_MembersInjector implements MembersInjector<PromotionsFragment> {
    private final Provider<PromotionsPresenter> mPromotionsPresenterProvider;
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public PromotionsFragment_MembersInjector(Provider<PromotionsPresenter> mPromotionsPresenterProvider,
                                              Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.mPromotionsPresenterProvider = mPromotionsPresenterProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    /**
     * create only forwards its two providers to the constructor, in the same order.
     */
    public static MembersInjector<PromotionsFragment> create(Provider<PromotionsPresenter> presenterProvider,
                                                             Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new PromotionsFragment_MembersInjector(presenterProvider, firebaseAnalyticsProvider);
    }

    @Override
    public void injectMembers(PromotionsFragment instance) {
        // The presenter is injected before analytics, so if the presenter provider throws, the
        // analytics field is left unset.
        injectMPromotionsPresenter(instance, mPromotionsPresenterProvider.get());
        injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    }

    public static void injectMPromotionsPresenter(PromotionsFragment instance, PromotionsPresenter presenter) {
        instance.mPromotionsPresenter = presenter;
    }

    public static void injectFirebaseAnalytics(PromotionsFragment instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }
}
