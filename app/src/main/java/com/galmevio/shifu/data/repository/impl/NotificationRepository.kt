/*
 * Stores push notifications as rows of the notifications table and reads them back newest first.
 * addNotification writes on the caller's thread. getNotifications queries on the io scheduler and
 * delivers the list on the Android main thread.
 */
package com.galmevio.shifu.data.repository.impl

import android.content.ContentValues
import com.galmevio.shifu.data.dbSQL.impl.DBHelper
import com.galmevio.shifu.data.dbSQL.impl.DBHelper.TABLE_NOTIFICATIONS
import com.galmevio.shifu.data.repository.INotificationRepository
import com.galmevio.shifu.data.repository.INotificationRepository.Notification
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** INotificationRepository in the app's SQLite database. */
class NotificationRepository(private val helper: DBHelper) : INotificationRepository {

    override fun addNotification(title: String?, body: String?) {
        val values = ContentValues()
        values.put("title", title)
        values.put("body", body)
        // The date is the moment of insertion on this device.
        values.put("date", System.currentTimeMillis())
        helper.writableDatabase.insert(TABLE_NOTIFICATIONS, null, values)
    }

    override fun getNotifications(): Single<List<Notification>> = Single.fromCallable {
        // Equal dates fall back to the row id, so two inserts in the same millisecond come back in
        // reverse insert order. use closes the cursor after the sequence is drained into the list.
        helper.readableDatabase.query(TABLE_NOTIFICATIONS, arrayOf("title", "body", "date"), null, null, null, null, "date DESC, _id DESC")
            .use { c -> generateSequence { if (c.moveToNext()) Notification(c.getString(0), c.getString(1), c.getLong(2)) else null }.toList() }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
