/*
 * Lists the device's notifications in a RecyclerView that the presenter fills through
 * showNotifications. onCreate inflates the layout, injects the presenter and analytics, sets a
 * vertical list layout, logs an analytics event for the screen and binds the view last; onDestroy
 * unbinds it. Each showNotifications call installs a new adapter over the given list, so the
 * presenter decides when the list is refreshed.
 */
package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.repository.INotificationRepository.Notification
import com.galmevio.shifu.presenter.base.INotificationListPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** History of the push notifications received on this device. */
class NotificationListActivity : BaseActivity(AppCompatActivity()) {
    @Inject
    lateinit var mPresenter: INotificationListPresenter
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_list)
        App.getComponent().inject(this)
        findViewById<View>(R.id.btn_close).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_notifications).layoutManager = LinearLayoutManager(this)
        // Logs the event on each creation, including recreation after a configuration change.
        mFirebaseAnalytics.logEvent("NotificationList", null)
        mPresenter.setView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.unbindView()
    }

    fun showNotifications(notifications: List<Notification>) {
        // An empty list shows the empty label and still installs an adapter with no rows, which
        // clears any earlier list.
        findViewById<View>(R.id.tv_notifications_empty).visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.rv_notifications).adapter = Adapter(notifications)
    }

    private class Adapter(private val items: List<Notification>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One formatter is shared by all rows of this adapter; binding happens on the main thread,
         * so a single instance is enough.
         */
        private val format = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val n = items[position]
            holder.itemView.findViewById<TextView>(R.id.tv_notification_title).text = n.title
            holder.itemView.findViewById<TextView>(R.id.tv_notification_body).text = n.body
            // date is read as milliseconds since the epoch, so 0 shows as 01.01.1970 00:00 shifted
            // by the device's time zone.
            holder.itemView.findViewById<TextView>(R.id.tv_notification_date).text = format.format(Date(n.date))
        }

        override fun getItemCount() = items.size
    }
}
