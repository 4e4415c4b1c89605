/*
 * Exposes NotificationListPresenter only through INotificationListPresenter. It wraps whatever
 * INotificationRepository the component supplies, which NotificationRepositoryModule builds over a
 * DBHelper.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.repository.INotificationRepository
import com.galmevio.shifu.presenter.base.INotificationListPresenter
import com.galmevio.shifu.presenter.impl.NotificationListPresenter

import dagger.Module
import dagger.Provides

@Module
class NotificationListPresenterModule {

    @Provides
    fun provide(repository: INotificationRepository): INotificationListPresenter {
        return NotificationListPresenter(repository)
    }
}
