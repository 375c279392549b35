// Stand-in for com.mf.mpos.util.ByteUtil: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.util;

public class ByteUtil {
    public ByteUtil() {}
    public static java.lang.String bcdToString(byte[] a0, int a1, int a2, boolean a3) { return ""; }
    public static java.lang.String bcdToTrackString(byte[] a0, int a1, int a2) { return ""; }
    public static int compareBytes(byte[] a0, byte[] a1, int a2) { return 0; }
    public static void copyBytes(byte[] a0, int a1, byte[] a2, int a3, int a4) { }
    public static void copyString(byte[] a0, int a1, java.lang.String a2, int a3) { }
    public static void fill(byte[] a0, int a1, int a2) throws com.google.zxing.WriterException { }
    public static void fillRange(byte[] a0, int a1, int a2, int a3) { }
    public static byte[] getTlvValue(java.util.HashMap a0, byte[] a1) { return new byte[0]; }
    public static java.lang.Object hexToBytes(java.lang.String a0) { return null; }
    public static java.lang.Object packAscii(byte[] a0) { return null; }
    public static java.lang.String padNumber(int a0, java.lang.String a1, int a2, byte a3) { return ""; }
    public static java.lang.Object padString(java.lang.String a0, java.lang.String a1, int a2, byte a3) { return null; }
    public static void parseTlvItems(java.util.Vector<com.mf.mpos.pub.TlvItem> a0, java.lang.Object a1, java.lang.Object a2) { }
    public static java.util.HashMap parseTlvMap(byte[] a0, int a1) { return new java.util.HashMap<>(); }
    public static int putTlv(byte[] a0, int a1, byte[] a2, int a3, byte[] a4, int a5) { return 0; }
    public static void sleep(long a0) { }
    public static byte[] stringToBcd(java.lang.Object a0, int a1, int a2, int a3) { return new byte[0]; }
    public static byte[] stringToBytes(java.lang.String a0, int a1, int a2) { return new byte[0]; }
    public static java.lang.Object subBytes(byte[] a0, int a1, int a2) { return null; }
    public static java.lang.String toHexString(java.lang.Object a0) { return ""; }
    public static int toUnsigned(java.lang.Object a0) { return 0; }
    public static java.lang.Object trimPadding(java.lang.Object a0) { return null; }
}
