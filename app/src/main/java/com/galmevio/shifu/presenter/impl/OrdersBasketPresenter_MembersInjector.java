/*
 * Fills the injected fields of an OrdersBasketPresenter from six Providers. The constructor or
 * create stores the providers, and injectMembers asks each one for an instance and assigns it
 * through the matching static inject method. Each static method writes straight to one
 * package-visible field, so it can also be called on its own to set just that field.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class OrdersBasketPresenter_MembersInjector implements MembersInjector<OrdersBasketPresenter> {
    /**
     * One provider per injected presenter field; get is called on each every time injectMembers
     * runs, so the providers' scoping decides whether instances are shared or fresh.
     */
    private final Provider<Constants> mConstantsProvider;
    private final Provider<Flowable<Constants>> mConstantsFlowableProvider;
    private final Provider<EventManager> mEventManagerProvider;
    private final Provider<ProductListSingleton> mProductListSingletonProvider;
    private final Provider<BasketUseCase> basketUseCaseProvider;
    private final Provider<IPreferencesManager> mPreferencesManagerProvider;

    public OrdersBasketPresenter_MembersInjector(Provider<Constants> mConstantsProvider,
                                                 Provider<Flowable<Constants>> mConstantsFlowableProvider,
                                                 Provider<EventManager> mEventManagerProvider,
                                                 Provider<ProductListSingleton> mProductListSingletonProvider,
                                                 Provider<BasketUseCase> basketUseCaseProvider,
                                                 Provider<IPreferencesManager> mPreferencesManagerProvider) {
        this.mConstantsProvider = mConstantsProvider;
        this.mConstantsFlowableProvider = mConstantsFlowableProvider;
        this.mEventManagerProvider = mEventManagerProvider;
        this.mProductListSingletonProvider = mProductListSingletonProvider;
        this.basketUseCaseProvider = basketUseCaseProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    }

    /**
     * Static factory that passes the six providers to the constructor unchanged.
     */
    public static MembersInjector<OrdersBasketPresenter> create(Provider<Constants> mConstantsProvider,
                                                                Provider<Flowable<Constants>> mConstantsFlowableProvider,
                                                                Provider<EventManager> mEventManagerProvider,
                                                                Provider<ProductListSingleton> mProductListSingletonProvider,
                                                                Provider<BasketUseCase> basketUseCaseProvider,
                                                                Provider<IPreferencesManager> mPreferencesManagerProvider) {
        return new OrdersBasketPresenter_MembersInjector(mConstantsProvider, mConstantsFlowableProvider, mEventManagerProvider, mProductListSingletonProvider, basketUseCaseProvider, mPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(OrdersBasketPresenter instance) {
        injectMConstants(instance, mConstantsProvider.get());
        injectMConstantsFlowable(instance, mConstantsFlowableProvider.get());
        injectMEventManager(instance, mEventManagerProvider.get());
        injectMProductListSingleton(instance, mProductListSingletonProvider.get());
        injectBasketUseCase(instance, basketUseCaseProvider.get());
        injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    }

    public static void injectMConstants(OrdersBasketPresenter instance, Constants mConstants) {
        // A direct field write works because the presenter's injected fields are package-private
        // and this class is in the same package.
        instance.mConstants = mConstants;
    }

    public static void injectMConstantsFlowable(OrdersBasketPresenter instance, Flowable<Constants> mConstantsFlowable) {
        instance.mConstantsFlowable = mConstantsFlowable;
    }

    public static void injectMEventManager(OrdersBasketPresenter instance, EventManager mEventManager) {
        instance.mEventManager = mEventManager;
    }

    public static void injectMProductListSingleton(OrdersBasketPresenter instance, ProductListSingleton mProductListSingleton) {
        instance.mProductListSingleton = mProductListSingleton;
    }

    public static void injectBasketUseCase(OrdersBasketPresenter instance, BasketUseCase basketUseCase) {
        instance.basketUseCase = basketUseCase;
    }

    public static void injectMPreferencesManager(OrdersBasketPresenter instance, IPreferencesManager mPreferencesManager) {
        instance.mPreferencesManager = mPreferencesManager;
    }
}
