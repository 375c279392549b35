// Stand-in for com.raltevan.sdk.exception.ServiceCallException: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.exception;

public class ServiceCallException extends java.lang.RuntimeException {
    public ServiceCallException() {}
    public ServiceCallException(java.lang.String message) { super(message); }
    public ServiceCallException(java.lang.Throwable cause) { super(cause); }
    public ServiceCallException(java.lang.String message, java.lang.Throwable cause) { super(message, cause); }
}
