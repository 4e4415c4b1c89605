/*
 * Builds an INotificationRepository on top of a DBHelper: get() resolves the helper provider,
 * passes the DBHelper to the module's provide(dbHelper), and rejects a null result.
 */
package com.galmevio.shifu.di.modules;

import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.repository.INotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationRepositoryModule_ProvideFactory implements Factory<INotificationRepository> {
    private final NotificationRepositoryModule module;
    /**
     * Stored unresolved, so no DBHelper is obtained until get() runs.
     */
    private final Provider<DBHelper> helperProvider;

    public NotificationRepositoryModule_ProvideFactory(NotificationRepositoryModule module,
                                                       Provider<DBHelper> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    @Override
    public INotificationRepository get() {
        // Asks the provider for a DBHelper on every call; whether it is the same helper each time
        // depends on that provider.
        return provide(module, helperProvider.get());
    }

    public static NotificationRepositoryModule_ProvideFactory create(NotificationRepositoryModule module,
                                                                     Provider<DBHelper> helperProvider) {
        return new NotificationRepositoryModule_ProvideFactory(module, helperProvider);
    }

    /**
     * Static path taking a resolved DBHelper; a null repository from the module throws
     * NullPointerException.
     */
    public static INotificationRepository provide(NotificationRepositoryModule instance, DBHelper dbHelper) {
        return Preconditions.checkNotNull(instance.provide(dbHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
