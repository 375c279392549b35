// Stand-in for io.evdezo.core.sdkmodels.HSLSDKIdentifiers: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.sdkmodels;

public class HSLSDKIdentifiers {
    public android.content.pm.PackageInfo appVersion;
    public HSLSDKIdentifiers() {}
    public android.content.pm.PackageInfo getAppVersion() { return appVersion; }
}
