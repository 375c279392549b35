// Stand-in for com.pos.sdk.utils.ByteUtils: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.utils;

public class ByteUtils {
    public ByteUtils() {}
    public static java.lang.String bytesToHexString(byte[] bytes) { return ""; }
    public static void checkSdkVersion(java.lang.String tag) { }
    public static java.lang.String encodeHex(byte[] buffer, int offset, int length) { return ""; }
    public static byte[] intToBytesBig(int value) { return new byte[0]; }
    public static byte[] intToBytesLittle(int value) { return new byte[0]; }
    public static byte[] shortToBytesBig(short value) { return new byte[0]; }
}
