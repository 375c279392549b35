// Stand-in for com.rennetix.lib.kozen.utils.tlv.HexUtils: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib.kozen.utils.tlv;

public class HexUtils {
    public HexUtils() {}
    public static java.lang.String toHex(byte[] bytes) { return ""; }
}
