package spice.mudra.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

/**
 * Posts the "receipt downloaded" style notifications; tapping one starts the intent given.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "downloads";

    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * Shows a notification under the given id (a number as text; a later one with the same id
     * replaces it). A non-numeric id falls back to 1.
     */
    public void showNotificationMessage(String notificationId, String title, String message, Intent intent) {
        try {
            int id;
            try {
                id = Integer.parseInt(notificationId);
            } catch (NumberFormatException e) {
                id = 1;
            }
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, id, intent, flags);
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            manager.notify(id, builder.build());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
