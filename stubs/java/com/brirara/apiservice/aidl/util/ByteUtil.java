// Stand-in for com.brirara.apiservice.aidl.util.ByteUtil: the POS terminal service SDK classes absent from com.brirara; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.brirara.apiservice.aidl.util;

public class ByteUtil {
    public ByteUtil() {}
    public static byte[] getBytes(int value) { return new byte[0]; }
    public static byte[] merage(byte[] first, byte[] second) { return new byte[0]; }
    public static byte[] merage(byte[] first, byte[] second, byte[] third) { return new byte[0]; }
    public static byte[] merage(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) { return new byte[0]; }
    public static byte[] merage(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth, byte[] sixth) { return new byte[0]; }
}
