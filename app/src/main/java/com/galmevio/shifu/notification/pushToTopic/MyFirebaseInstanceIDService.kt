package com.galmevio.shifu.notification.pushToTopic

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.galmevio.shifu.App
import com.galmevio.shifu.data.repository.INotificationRepository
import com.galmevio.shifu.notification.utils.PushNotificationUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject

/** Receives push messages: stores each for the notification list and shows it. */
class MyFirebaseInstanceIDService : FirebaseMessagingService() {

    @Inject
    lateinit var mRepository: INotificationRepository

    override fun onCreate() {
        super.onCreate()
        App.getComponent().inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Data keys (title, body, product_id) as PushNotificationUtil reads them; a notification
        // payload supplies title and body when the data lacks them.
        val bundle = Bundle()
        message.data.forEach { (key, value) -> bundle.putString(key, value) }
        message.notification?.let { n ->
            if (bundle.getString("title") == null) bundle.putString("title", n.title)
            if (bundle.getString("body") == null) bundle.putString("body", n.body)
        }
        val title = bundle.getString("title")
        val body = bundle.getString("body")
        if (title == null && body == null) return
        mRepository.addNotification(title, body)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(message.messageId?.hashCode() ?: System.currentTimeMillis().toInt(),
                PushNotificationUtil.createNotification(this, bundle))
    }
}
