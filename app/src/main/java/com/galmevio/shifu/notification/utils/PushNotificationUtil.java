/*
 * Builds notifications from push data bundles that carry product_id, title and body strings.
 * checkBundle tells whether a bundle has all three, and getProductId reads the id. cleanBundle
 * removes the id so a handled bundle no longer passes checkBundle. createNotification turns such a
 * bundle into a notification that reopens MainActivity with the same extras. All members are
 * static and the private constructor blocks instances.
 */
package com.galmevio.shifu.notification.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.impl.MainActivity;

public final class PushNotificationUtil {
    private static final String PUSH_DATA_PRODUCT_ID = "product_id";
    private static final String PUSH_DATA_TITLE = "title";
    private static final String PUSH_DATA_MESSAGE = "body";

    public static String productId = null;

    public static boolean checkBundle(@Nullable Bundle bundle) {
        if (bundle == null)
            return false;

        // All three keys must map to non-null strings. A key stored under a non-String type also
        // fails, since getString returns null for it.
        return bundle.getString(PUSH_DATA_PRODUCT_ID) != null &&
                bundle.getString(PUSH_DATA_TITLE) != null &&
                bundle.getString(PUSH_DATA_MESSAGE) != null;
    }

    public static void cleanBundle(@NonNull Bundle bundle) {
        // Only product_id is removed, which is enough for checkBundle to return false on the same
        // bundle afterwards.
        bundle.remove(PUSH_DATA_PRODUCT_ID);
    }


    public static String getProductId(@NonNull Bundle bundle) {
        return bundle.getString(PUSH_DATA_PRODUCT_ID);
    }


    public static Notification createNotification(@NonNull Context context, @NonNull Bundle bundle) {
        // Every push extra is copied onto the Intent, so MainActivity receives the same
        // product_id, title and body.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtras(bundle);
        // All notifications share request code -1, and FLAG_CANCEL_CURRENT cancels the previous
        // PendingIntent before making a new one, so only the latest notification's tap Intent
        // stays valid.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                -1,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // The channel is silent, with no vibration, lights or badge. On API 26 and later the
        // channel's settings override the builder's sound, so the default ringtone set below only
        // plays on older versions. The channel id matches AlarmReceiver's, and whichever class
        // creates it first fixes its sound and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel("com.ithinkers.spacesushi", channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.app_name));
            channel.setShowBadge(false);
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.enableVibration(false);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        return new NotificationCompat.Builder(context, "com.ithinkers.spacesushi")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(0)
                .setContentTitle(bundle.getString(PUSH_DATA_TITLE))
                .setContentText(bundle.getString(PUSH_DATA_MESSAGE))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .build();
    }

    private PushNotificationUtil() {
    }
}
