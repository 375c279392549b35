// Stand-in for com.mf.mpos.util.ByteUtil: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.util;

public class ByteUtil {
    public ByteUtil() {}
    public static java.lang.String bcdToString(byte[] bcd, int digitCount, int mode, boolean flag) { return ""; }
    public static java.lang.String bcdToTrackString(byte[] bcd, int digitCount, int mode) { return ""; }
    public static int compareBytes(byte[] first, byte[] second, int length) { return 0; }
    public static void copyBytes(byte[] dest, int destPos, byte[] src, int srcPos, int length) { }
    public static void copyString(byte[] dest, int offset, java.lang.String text, int length) { }
    public static void fill(byte[] buffer, int value, int length) throws com.google.zxing.WriterException { }
    public static void fillRange(byte[] buffer, int value, int offset, int length) { }
    public static byte[] getTlvValue(java.util.HashMap tlvMap, byte[] tag) { return new byte[0]; }
    public static java.lang.Object hexToBytes(java.lang.String hex) { return null; }
    public static java.lang.Object packAscii(byte[] bytes) { return null; }
    public static java.lang.String padNumber(int number, java.lang.String padChar, int length, byte padDirection) { return ""; }
    public static java.lang.Object padString(java.lang.String text, java.lang.String padChar, int length, byte padDirection) { return null; }
    public static void parseTlvItems(java.util.Vector<com.mf.mpos.pub.TlvItem> items, java.lang.Object tlvData, java.lang.Object tlvDataLength) { }
    public static java.util.HashMap parseTlvMap(byte[] tlv, int length) { return new java.util.HashMap<>(); }
    public static int putTlv(byte[] buffer, int offset, byte[] tag, int tagLength, byte[] value, int valueLength) { return 0; }
    public static void sleep(long millis) { }
    public static byte[] stringToBcd(java.lang.Object text, int offset, int length, int mode) { return new byte[0]; }
    public static byte[] stringToBytes(java.lang.String text, int length, int mode) { return new byte[0]; }
    public static java.lang.Object subBytes(byte[] data, int offset, int length) { return null; }
    public static java.lang.String toHexString(java.lang.Object bytes) { return ""; }
    public static int toUnsigned(java.lang.Object value) { return 0; }
    public static java.lang.Object trimPadding(java.lang.Object bytes) { return null; }
}
