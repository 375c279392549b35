// Stand-in for com.pritanor.android.smartechpush.pnpermission.SMTNotificationPermissionCallback, a
// class of the push SDK absent from com.pritanor (push is a service not rebuilt): told the result of
// asking for the notification permission.
package com.pritanor.android.smartechpush.pnpermission;

public interface SMTNotificationPermissionCallback {
    void notificationPermissionStatus(int status);
}
