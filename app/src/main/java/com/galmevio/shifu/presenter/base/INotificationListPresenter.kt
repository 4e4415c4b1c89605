/*
 * Presenter bound directly to NotificationListActivity; it adds nothing to BasePresenter.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.view.activity.impl.NotificationListActivity

interface INotificationListPresenter : BasePresenter<NotificationListActivity>
