// Stand-in for com.mf.mpos.util.ByteUtils: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.util;

public class ByteUtils {
    public ByteUtils() {}
    public static void arrayCopy(byte[] dest, byte[] src, int length) { }
    public static void arrayCopy(byte[] dest, int destPos, byte[] src, int srcPos, int length) { }
    public static byte[] ascToBcd(java.lang.String ascii, int length, int mode) { return new byte[0]; }
    public static java.lang.String bytesToHex(java.lang.Object bytes) { return ""; }
    public static java.lang.String bytesToHex(byte[] bytes, int length, int mode) { return ""; }
    public static java.lang.Object bytesToHexString(byte[] bytes) { return null; }
    public static java.lang.String bytesToString(byte[] bytes, int offset, int length) { return ""; }
    public static void copy(byte[] dest, byte[] src, int length) { }
    public static void copy(byte[] dest, int destPos, byte[] src, int srcPos, int length) { }
    public static void copyBytes(byte[] dest, java.lang.Object src, int length) { }
    public static void copyBytes(byte[] dest, int destPos, byte[] src, int srcPos, int length) { }
    public static void copyLeading(byte[] dest, byte[] src, int length) { }
    public static byte[] copyRange(byte[] bytes, int offset, int length) { return new byte[0]; }
    public static java.lang.String decodeText(java.lang.String text) { return ""; }
    public static byte[] encode(java.lang.String text, java.lang.String charset) { return new byte[0]; }
    public static java.lang.String formatHex(byte[] bytes, int length, int mode) { return ""; }
    public static byte[] hexSlice(java.lang.String hex, int offset, int length, int mode) { return new byte[0]; }
    public static byte[] hexStringToBytes(java.lang.String hex) { return new byte[0]; }
    public static byte[] hexStringToBytes(java.lang.String hex, int length, int mode) { return new byte[0]; }
    public static byte[] hexSubBytes(java.lang.String hex, int offset, int length, int mode) { return new byte[0]; }
    public static byte[] hexSubstringToBytes(java.lang.String hex, int offset, int length, int mode) { return new byte[0]; }
    public static byte[] hexToBytes(java.lang.Object hex) { return new byte[0]; }
    public static byte[] hexToBytes(java.lang.String hex, int length, int mode) { return new byte[0]; }
    public static void intToBytes(int value, byte[] dest, int offset, int length) { }
    public static void logBytes(java.lang.String tag, java.lang.String label, byte[] data) { }
    public static void logHex(java.lang.String tag, java.lang.String label, byte[] data) { }
    public static byte[] padding(java.lang.String text) { return new byte[0]; }
    public static void parseTlv(java.util.Vector items, byte[] data, int length) { }
    public static byte[] readLengthPrefixed(byte[] data, int offset) { return new byte[0]; }
    public static void sleep(long millis) { }
    public static byte[] stringToBytes(java.lang.String text, int length, int mode) { return new byte[0]; }
    public static java.lang.Object subBytes(byte[] data, int offset, int length) { return null; }
    public static byte[] subBytes(java.lang.String hex, int offset, int length, int mode) { return new byte[0]; }
    public static java.lang.String toAsciiString(java.lang.Object bytes) { return ""; }
    public static byte[] toBytes(java.lang.String text, int length, int mode) { return new byte[0]; }
    public static java.lang.String toHex(java.lang.Object bytes) { return ""; }
    public static java.lang.String toHexString(java.lang.Object bytes) { return ""; }
    public static java.lang.String toHexString(byte[] bytes, int length, int mode, boolean flag) { return ""; }
    public static java.lang.String toPanString(java.lang.Object bytes) { return ""; }
    public static java.lang.Object toPlainString(java.lang.Object data) { return null; }
    public static void unpackBcd(byte[] bcd, int offset, int digitCount, int mode, byte[] dest, int destOffset) { }
    public static byte[] withLengthPrefix(byte[] data, int length) { return new byte[0]; }
}
