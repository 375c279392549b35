// Stand-in for com.raltevan.sdk.util.ObjectMapperUtil: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.util;

public class ObjectMapperUtil {
    public ObjectMapperUtil() {}
    public static java.lang.Object convertJSONToObject(byte[] jsonBytes, java.lang.Object target) { return null; }
    public static byte[] convertObjectToJSONByteArray(java.lang.Object object) { return new byte[0]; }
}
