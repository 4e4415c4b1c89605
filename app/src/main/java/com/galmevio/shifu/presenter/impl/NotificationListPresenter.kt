/*
 * Subscribes the activity to the repository's notification stream in setView and drops every
 * subscription in unbindView.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.repository.INotificationRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.presenter.base.INotificationListPresenter
import com.galmevio.shifu.view.activity.impl.NotificationListActivity

/** Shows the push notifications stored on the device, newest first. */
class NotificationListPresenter(private val repository: INotificationRepository) : INotificationListPresenter {
    private val disposables = RxCompositeDisposable()

    override fun setView(t: NotificationListActivity) {
        // Each setView call adds one more subscription. On error the failure is only logged and
        // the activity gets no call.
        disposables.add(repository.getNotifications().subscribe({ t.showNotifications(it) }, { AppLogger.e(it) }))
    }

    override fun unbindView() {
        disposables.dispose()
    }
}
