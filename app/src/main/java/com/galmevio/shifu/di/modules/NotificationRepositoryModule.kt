/*
 * Wraps the injected DBHelper in a NotificationRepository and exposes it as
 * INotificationRepository. It is unscoped, so each consumer gets its own repository over that
 * helper.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.dbSQL.impl.DBHelper
import com.galmevio.shifu.data.repository.INotificationRepository
import com.galmevio.shifu.data.repository.impl.NotificationRepository

import dagger.Module
import dagger.Provides

@Module
class NotificationRepositoryModule {

    @Provides
    fun provide(helper: DBHelper): INotificationRepository {
        return NotificationRepository(helper)
    }
}
