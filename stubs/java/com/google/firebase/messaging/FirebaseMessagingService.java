// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, not
// served at the versions tried). Push delivery is a service this build does not rebuild: nothing
// arrives from a server; a message handed to onMessageReceived (e.g. by a test) reaches the app's
// subclass as it would on a device.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
