// Stand-in for com.brirara.apiservice.aidl.util.ByteUtil: the POS terminal service SDK classes absent from com.brirara; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.brirara.apiservice.aidl.util;

public class ByteUtil {
    public ByteUtil() {}
    public static byte[] getBytes(int a0) { return new byte[0]; }
    public static byte[] merage(byte[] a0, byte[] a1) { return new byte[0]; }
    public static byte[] merage(byte[] a0, byte[] a1, byte[] a2) { return new byte[0]; }
    public static byte[] merage(byte[] a0, byte[] a1, byte[] a2, byte[] a3, byte[] a4) { return new byte[0]; }
    public static byte[] merage(byte[] a0, byte[] a1, byte[] a2, byte[] a3, byte[] a4, byte[] a5) { return new byte[0]; }
}
