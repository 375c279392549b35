// Stand-in for com.raltevan.sdk.miura.emv.tlv.ISOUtil: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.miura.emv.tlv;

public class ISOUtil {
    public ISOUtil() {}
    public static void dumpString(byte[] a0) { }
    public static java.lang.String hexString(byte[] a0) { return ""; }
}
