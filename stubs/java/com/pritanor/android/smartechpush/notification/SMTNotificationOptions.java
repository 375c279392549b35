// Stand-in for com.pritanor.android.smartechpush.notification.SMTNotificationOptions: the push and analytics SDK parts absent from com.pritanor; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pritanor.android.smartechpush.notification;

public class SMTNotificationOptions {
    public SMTNotificationOptions() {}
    public SMTNotificationOptions(android.app.Application application) {}
    public void setSmallIconTransparent(java.lang.Object iconResource) { }
}
