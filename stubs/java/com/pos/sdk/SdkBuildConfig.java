// Stand-in for com.pos.sdk.SdkBuildConfig: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk;

public class SdkBuildConfig {
    public static final boolean DEBUG = false;
    public SdkBuildConfig() {}
}
