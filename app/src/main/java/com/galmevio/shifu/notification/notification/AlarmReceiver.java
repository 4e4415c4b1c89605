/*
 * Turns a broadcast carrying a notificationType extra into a status-bar notification. onReceive
 * picks the body text and the activity to open from the type, and some types return early and post
 * nothing. It then wraps the click Intent in a TaskStackBuilder PendingIntent, builds the
 * notification, creates the channel on Android O and later, and posts it. isAppForeground is used
 * only for the basket type: when the app is in the foreground, MainActivity.generateBasketPush
 * handles the reminder instead.
 */
package com.galmevio.shifu.notification.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.impl.EstimateActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OrderReviewActivity;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Shared with PushNotificationUtil. On Android O and later a notification is shown only if a
     * channel with this id exists, and that channel is created below before notify.
     */
    private static final String CHANNEL_ID = "com.ithinkers.spacesushi";

    @Override
    public void onReceive(Context context, Intent intent) {
        String notificationType = intent.getStringExtra("notificationType");
        String notificationBody;
        Notification notification;
        Intent clickIntent;


        switch (notificationType) {
            case "basket":
                // Basket reminders are posted only when the app is not in the foreground;
                // otherwise MainActivity handles them and this method returns at once.
                if (isAppForeground(context)) {
                    MainActivity.generateBasketPush(context);
                    return;
                }

                notificationBody = context.getString(R.string.food_is_in_the_basket);

                clickIntent = new Intent(context, MainActivity.class);
                clickIntent.putExtra("basket", "click");
                break;

            case "ordering":

                // isEmpty is true for both null and "", so the thank-you notification is skipped
                // unless a user number is stored in preferences.
                if (TextUtils.isEmpty(App.getComponent().getPreferencesManager().getUserNumber())) {
                    return;
                }
                notificationBody = context.getString(R.string.thank_to_order);

                clickIntent = new Intent(context, EstimateActivity.class);
                clickIntent.putExtra("order", "click");

                // order_id is copied to the click Intent only when the broadcast carried it, so
                // the opened screen may get no id; order_review below follows the same rule.
                String orderIdExtra = intent.getStringExtra("order_id");
                if (orderIdExtra != null) clickIntent.putExtra("order_id", orderIdExtra);

                break;
            case "order_review":

                notificationBody = context.getString(R.string.thank_to_order);

                clickIntent = new Intent(context, OrderReviewActivity.class);

                String orderId = intent.getStringExtra("order_id");

                if (orderId != null) clickIntent.putExtra("order_id", orderId);
                break;
            // Any other type, including a value not listed here, shows the app name as the body
            // and opens MainActivity.
            default:
                notificationBody = context.getResources().getString(R.string.app_name);

                clickIntent = new Intent(context, MainActivity.class);

                break;
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // The back stack always comes from EstimateActivity's declared parent activities,
        // whichever activity clickIntent opens.
        stackBuilder.addParentStack(EstimateActivity.class);
        stackBuilder.addNextIntent(clickIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras. Together with notify id 0 below, each broadcast replaces the previous
        // notification and its click Intent.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The vibrate pattern alternates wait and vibrate times in milliseconds: wait 1000,
        // vibrate 1000, wait 1000, and so on. BigTextStyle lets a long body expand beyond one
        // line.
        notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setAutoCancel(true)
                .setContentText(notificationBody)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationBody))
                .setContentIntent(resultPendingIntent)
                .build();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // NotificationChannel exists only from API 26. Creating a channel whose id already exists
        // does not change its importance or sound, so whichever class creates it first fixes
        // those.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_NAME = "NotificationDemo";
            NotificationChannel notificationChannel = new
                    NotificationChannel(CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 0 makes each post replace the previous one from this receiver instead of
        // stacking.
        notificationManager.notify(0, notification);

    }

    /**
     * Returns true only when a running process has this app's package name and foreground
     * importance. A null ActivityManager or a null process list counts as background.
     */
    private boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningTasks =
                    am.getRunningAppProcesses();
            if (runningTasks == null) {
                return false;
            }

            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo process : runningTasks) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        process.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
