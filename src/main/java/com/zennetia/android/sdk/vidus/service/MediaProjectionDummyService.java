/*
 * Runs as a foreground service showing a bare notification on the "Vidus" channel under
 * notification id 105. From API 34 it declares the media-projection foreground type. Binding is
 * refused because onBind returns null.
 */
package com.zennetia.android.sdk.vidus.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

public class MediaProjectionDummyService extends Service {
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // Notification channels exist only from API 26, and the builder below posts to the "Vidus"
        // channel id, so the channel is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "Vidus", "Vidus Screen Record",
                    NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this, "Vidus");
        Notification notification = builder.build();
        // From API 34 the three-argument startForeground declares the media-projection type; older
        // releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                    105, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(105, notification);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopSelf(105);
    }
}
