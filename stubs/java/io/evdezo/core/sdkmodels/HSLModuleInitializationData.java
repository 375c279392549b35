// Stand-in for io.evdezo.core.sdkmodels.HSLModuleInitializationData: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.sdkmodels;

public class HSLModuleInitializationData {
    public android.app.Application app;
    public io.evdezo.core.sdkmodels.HSLSDKIdentifiers sdkIdentifiers;
    public HSLModuleInitializationData() {}
}
