// Stand-in for com.raltevan.sdk.exception.DeviceException: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.exception;

public class DeviceException extends java.lang.RuntimeException {
    public DeviceException() {}
    public DeviceException(java.lang.String message) { super(message); }
    public DeviceException(java.lang.Throwable cause) { super(cause); }
    public DeviceException(java.lang.String message, java.lang.Throwable cause) { super(message, cause); }
}
