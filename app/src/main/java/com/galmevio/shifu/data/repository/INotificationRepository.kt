package com.galmevio.shifu.data.repository

import io.reactivex.Single

/** Push notifications kept on the device for the notification list. */
interface INotificationRepository {

    /** A received push message; date is when it was stored, in milliseconds. */
    class Notification(val title: String?, val body: String?, val date: Long)

    fun addNotification(title: String?, body: String?)

    /** Stored notifications, newest first, delivered on the main thread. */
    fun getNotifications(): Single<List<Notification>>
}
