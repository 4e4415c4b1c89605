/*
 * Provides an INotificationListPresenter built from an INotificationRepository: get() resolves the
 * repository provider, hands the value to the module's provide(repository), and rejects null.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.repository.INotificationRepository;
import com.galmevio.shifu.presenter.base.INotificationListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationListPresenterModule_ProvideFactory implements Factory<INotificationListPresenter> {
    private final NotificationListPresenterModule module;
    /**
     * Resolved on each get() call; the factory itself holds no repository instance.
     */
    private final Provider<INotificationRepository> repositoryProvider;

    public NotificationListPresenterModule_ProvideFactory(NotificationListPresenterModule module,
                                                          Provider<INotificationRepository> repositoryProvider){
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public INotificationListPresenter get(){
        // The repository provider is asked on each call, so whether two presenters share a
        // repository depends on that provider.
        return provide(module, repositoryProvider.get());
    }

    /**
     * Only wraps the constructor.
     */
    public static NotificationListPresenterModule_ProvideFactory create(NotificationListPresenterModule module,
                                                                        Provider<INotificationRepository> repositoryProvider){
        return new NotificationListPresenterModule_ProvideFactory(module, repositoryProvider);
    }

    /**
     * Returns the interface type, not a concrete presenter; throws NullPointerException if the
     * module returns null.
     */
    public static INotificationListPresenter provide(NotificationListPresenterModule instance,
                                                     INotificationRepository repository){
        return Preconditions.checkNotNull(instance.provide(repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
