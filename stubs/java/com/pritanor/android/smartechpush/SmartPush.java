// Stand-in for com.pritanor.android.smartechpush.SmartPush: the push and analytics SDK parts absent from com.pritanor; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pritanor.android.smartechpush;

public class SmartPush {
    public SmartPush() {}
    public void fetchAlreadyGeneratedTokenFromFCM() { }
    public static com.pritanor.android.smartechpush.SmartPush getInstance(java.lang.ref.WeakReference contextReference) { return Holder.INSTANCE; }
    public void handlePushNotification(java.lang.String payload) throws org.json.JSONException { }
    public boolean isNotificationFromSmartech(org.json.JSONObject payload) throws org.json.JSONException { return false; }
    public void requestNotificationPermission(com.pritanor.android.smartechpush.pnpermission.SMTNotificationPermissionCallback callback) { }
    public void setDevicePushToken(java.lang.String token) { }
    public void setNotificationOptions(com.pritanor.android.smartechpush.notification.SMTNotificationOptions options) { }
    public void updateNotificationPermission(int permissionStatus) { }
    private static final class Holder {
        static final com.pritanor.android.smartechpush.SmartPush INSTANCE = new com.pritanor.android.smartechpush.SmartPush();
    }
}
