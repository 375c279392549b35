// Stand-in for com.raltevan.sdk.enums.ErrorCodeEnum: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.enums;

public class ErrorCodeEnum {
    public static final java.lang.Object CLIENT_PROTOCOL_EXCEPTION = null;
    public static final java.lang.Object INTERRUPTED_IO_EXCEPTION = null;
    public static final java.lang.Object SERVER_CONNECTION_TIMEOUT_EXCEPTION = null;
    public static final java.lang.Object SERVICE_IO_EXCEPTION = null;
    public static final java.lang.Object SERVICE_UNKNOWN_EXCEPTION = null;
    public static final java.lang.Object SHAH_512_HASH_NO_SUCH_ALGORITHM_EXCEPTION = null;
    public static final java.lang.Object SHAH_512_HASH_NULL_POINTER_EXCEPTION = null;
    public static final java.lang.Object URL_IS_INVALID = null;
    public ErrorCodeEnum() {}
}
