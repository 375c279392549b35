// Stand-in for com.dorvovan.oaf.api.communication.ScanFailEnum: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.communication;

public class ScanFailEnum {
    public static final java.lang.Object ALREADY_STARTED = null;
    public static final java.lang.Object APPLICATION_REGISTRATION_FAILED = null;
    public static final java.lang.Object FEATURE_UNSUPPORTED = null;
    public static final java.lang.Object INTERNAL_ERROR = null;
    public static final java.lang.Object OUT_OF_HARDWARE_RESOURCES = null;
    public ScanFailEnum() {}
}
