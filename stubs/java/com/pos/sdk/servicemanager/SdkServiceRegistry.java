// Stand-in for com.pos.sdk.servicemanager.SdkServiceRegistry: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.servicemanager;

public class SdkServiceRegistry {
    public SdkServiceRegistry() {}
    public boolean allowsMultipleListeners() { return false; }
    public static com.pos.sdk.servicemanager.SdkServiceRegistry getInstance() { return Holder.INSTANCE; }
    private static final class Holder {
        static final com.pos.sdk.servicemanager.SdkServiceRegistry INSTANCE = new com.pos.sdk.servicemanager.SdkServiceRegistry();
    }
}
