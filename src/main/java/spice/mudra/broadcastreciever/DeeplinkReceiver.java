package spice.mudra.broadcastreciever;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import org.json.JSONObject;

import spice.mudra.activity.SplashActivity;

/**
 * Opens the app for a tapped push or inbox notification. The notification's payload (the extra
 * "smtNotificationPayload", a JSON object) names the link to open under "deeplink"; the app is
 * started at SplashActivity with that link as its data, so the splash stores the link's target
 * and routes the agent as on any start. Registered at run time for
 * "com.smartech.EVENT_PN_INBOX_CLICK" and called by SplashActivity when it is started from a
 * notification.
 */
public class DeeplinkReceiver extends BroadcastReceiver {

    public static final String KEY_PAYLOAD = "smtNotificationPayload";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent start = new Intent(context, SplashActivity.class);
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            String deeplink = getDeeplink(intent);
            if (!TextUtils.isEmpty(deeplink)) {
                start.setData(Uri.parse(deeplink));
            }
            context.startActivity(start);
            // The splash that handed the notification over gives way to the one started here.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private static String getDeeplink(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.get(KEY_PAYLOAD) != null) {
                JSONObject payload = new JSONObject(String.valueOf(extras.get(KEY_PAYLOAD)));
                return payload.optString("deeplink", "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return intent.getData() != null ? intent.getDataString() : "";
    }
}
