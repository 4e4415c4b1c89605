/*
 * Builds a MyOrdersPresenter from a BasketUseCase and an IPreferencesManager: get() asks each
 * provider for its value, passes both to the module's provide(basketUseCase, preferencesManager),
 * and rejects a null result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.impl.MyOrdersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOrdersPresenterModule_ProvideFactory implements Factory<MyOrdersPresenter> {
    private final MyOrdersPresenterModule module;
    private final Provider<BasketUseCase> basketUseCaseProvider;
    /**
     * The providers are kept unresolved; each get() asks them again, so whatever they return at
     * that moment is used.
     */
    private final Provider<IPreferencesManager> preferencesManagerProvider;

    public MyOrdersPresenterModule_ProvideFactory(MyOrdersPresenterModule module,
                                                  Provider<BasketUseCase> basketUseCaseProvider,
                                                  Provider<IPreferencesManager> preferencesManagerProvider) {
        this.module = module;
        this.basketUseCaseProvider = basketUseCaseProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    @Override
    public MyOrdersPresenter get() {
        // Arguments are evaluated left to right, so the basket use case is fetched before the
        // preferences manager.
        return provide(module, basketUseCaseProvider.get(), preferencesManagerProvider.get());
    }

    /**
     * Thin wrapper over the constructor that takes the same three arguments in the same order.
     */
    public static MyOrdersPresenterModule_ProvideFactory create(MyOrdersPresenterModule module,
                                                                Provider<BasketUseCase> basketUseCaseProvider,
                                                                Provider<IPreferencesManager> preferencesManagerProvider) {
        return new MyOrdersPresenterModule_ProvideFactory(module, basketUseCaseProvider, preferencesManagerProvider);
    }

    /**
     * Static path for callers that already hold both dependencies; a null presenter from the
     * module throws NullPointerException.
     */
    public static MyOrdersPresenter provide(MyOrdersPresenterModule instance, BasketUseCase basketUseCase, IPreferencesManager preferencesManager) {
        return Preconditions.checkNotNull(instance.provide(basketUseCase, preferencesManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
