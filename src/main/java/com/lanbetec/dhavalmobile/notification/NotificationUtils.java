/*
 * Builds and posts one notification per message on a single channel. Its PendingIntent starts the
 * given activity intent, and the notification is removed when tapped.
 */
package com.lanbetec.dhavalmobile.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lanbetec.dhavalmobile.R;

/**
 * Posts push messages as system notifications; tapping one opens the intent it was shown with.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "push_notifications";
    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * timeStamp is the message time in milliseconds as a String; anything unparsable means now.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a notification without a channel is not shown. Creating a channel
            // whose id already exists does not add a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE exists only from API 23, so older versions add no extra flag here.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        long when;
        try {
            when = Long.parseLong(timeStamp);
        } catch (NumberFormatException e) {
            // For example "abc" or null gives 0. setWhen below turns 0, like any value not above
            // zero, into the current time.
            when = 0;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notifications_active_black_24dp)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setWhen(when > 0 ? when : System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The id is the current time cut to an int, so messages posted at different milliseconds
        // get separate ids and do not replace each other.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
