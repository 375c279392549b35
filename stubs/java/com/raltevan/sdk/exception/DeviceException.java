// Stand-in for com.raltevan.sdk.exception.DeviceException: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.exception;

public class DeviceException extends java.lang.RuntimeException {
    public DeviceException() {}
    public DeviceException(java.lang.String a0) { super(a0); }
    public DeviceException(java.lang.Throwable a0) { super(a0); }
    public DeviceException(java.lang.String a0, java.lang.Throwable a1) { super(a0, a1); }
}
