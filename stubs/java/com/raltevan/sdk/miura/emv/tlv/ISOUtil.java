// Stand-in for com.raltevan.sdk.miura.emv.tlv.ISOUtil: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls: the two byte-formatting helpers that the reader code
// logs and sends with.
package com.raltevan.sdk.miura.emv.tlv;

public class ISOUtil {
    public ISOUtil() {}
    /** The bytes as text: printable ASCII as is, any other byte as [XX] in hex. */
    public static String dumpString(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            int c = b & 0xFF;
            out.append(c >= 0x20 && c < 0x7F ? String.valueOf((char) c) : String.format("[%02X]", c));
        }
        return out.toString();
    }

    /** The bytes as upper-case hex digits, two a byte. */
    public static java.lang.String hexString(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02X", b & 0xFF));
        }
        return out.toString();
    }
}
