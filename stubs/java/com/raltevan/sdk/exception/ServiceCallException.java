// Stand-in for com.raltevan.sdk.exception.ServiceCallException: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.exception;

public class ServiceCallException extends java.lang.RuntimeException {
    public ServiceCallException() {}
    public ServiceCallException(java.lang.String a0) { super(a0); }
    public ServiceCallException(java.lang.Throwable a0) { super(a0); }
    public ServiceCallException(java.lang.String a0, java.lang.Throwable a1) { super(a0, a1); }
}
