// Stand-in for com.mf.mpos.util.ByteUtils: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.util;

public class ByteUtils {
    public ByteUtils() {}
    public static void arrayCopy(byte[] a0, byte[] a1, int a2) { }
    public static void arrayCopy(byte[] a0, int a1, byte[] a2, int a3, int a4) { }
    public static byte[] ascToBcd(java.lang.String a0, int a1, int a2) { return new byte[0]; }
    public static java.lang.String bytesToHex(java.lang.Object a0) { return ""; }
    public static java.lang.String bytesToHex(byte[] a0, int a1, int a2) { return ""; }
    public static java.lang.Object bytesToHexString(byte[] a0) { return null; }
    public static java.lang.String bytesToString(byte[] a0, int a1, int a2) { return ""; }
    public static void copy(byte[] a0, byte[] a1, int a2) { }
    public static void copy(byte[] a0, int a1, byte[] a2, int a3, int a4) { }
    public static void copyBytes(byte[] a0, java.lang.Object a1, int a2) { }
    public static void copyBytes(byte[] a0, int a1, byte[] a2, int a3, int a4) { }
    public static void copyLeading(byte[] a0, byte[] a1, int a2) { }
    public static byte[] copyRange(byte[] a0, int a1, int a2) { return new byte[0]; }
    public static java.lang.String decodeText(java.lang.String a0) { return ""; }
    public static byte[] encode(java.lang.String a0, java.lang.String a1) { return new byte[0]; }
    public static java.lang.String formatHex(byte[] a0, int a1, int a2) { return ""; }
    public static byte[] hexSlice(java.lang.String a0, int a1, int a2, int a3) { return new byte[0]; }
    public static byte[] hexStringToBytes(java.lang.String a0) { return new byte[0]; }
    public static byte[] hexStringToBytes(java.lang.String a0, int a1, int a2) { return new byte[0]; }
    public static byte[] hexSubBytes(java.lang.String a0, int a1, int a2, int a3) { return new byte[0]; }
    public static byte[] hexSubstringToBytes(java.lang.String a0, int a1, int a2, int a3) { return new byte[0]; }
    public static byte[] hexToBytes(java.lang.Object a0) { return new byte[0]; }
    public static byte[] hexToBytes(java.lang.String a0, int a1, int a2) { return new byte[0]; }
    public static void intToBytes(int a0, byte[] a1, int a2, int a3) { }
    public static void logBytes(java.lang.String a0, java.lang.String a1, byte[] a2) { }
    public static void logHex(java.lang.String a0, java.lang.String a1, byte[] a2) { }
    public static byte[] padding(java.lang.String a0) { return new byte[0]; }
    public static void parseTlv(java.util.Vector a0, byte[] a1, int a2) { }
    public static byte[] readLengthPrefixed(byte[] a0, int a1) { return new byte[0]; }
    public static void sleep(long a0) { }
    public static byte[] stringToBytes(java.lang.String a0, int a1, int a2) { return new byte[0]; }
    public static java.lang.Object subBytes(byte[] a0, int a1, int a2) { return null; }
    public static byte[] subBytes(java.lang.String a0, int a1, int a2, int a3) { return new byte[0]; }
    public static java.lang.String toAsciiString(java.lang.Object a0) { return ""; }
    public static byte[] toBytes(java.lang.String a0, int a1, int a2) { return new byte[0]; }
    public static java.lang.String toHex(java.lang.Object a0) { return ""; }
    public static java.lang.String toHexString(java.lang.Object a0) { return ""; }
    public static java.lang.String toHexString(byte[] a0, int a1, int a2, boolean a3) { return ""; }
    public static java.lang.String toPanString(java.lang.Object a0) { return ""; }
    public static java.lang.Object toPlainString(java.lang.Object a0) { return null; }
    public static void unpackBcd(byte[] a0, int a1, int a2, int a3, byte[] a4, int a5) { }
    public static byte[] withLengthPrefix(byte[] a0, int a1) { return new byte[0]; }
}
