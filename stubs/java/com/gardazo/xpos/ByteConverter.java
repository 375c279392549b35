// Stand-in for com.gardazo.xpos.ByteConverter: the card-reader SDK classes absent from com.gardazo; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.gardazo.xpos;

public class ByteConverter {
    public ByteConverter() {}
    public static byte[] stringToBytes(java.lang.String text) throws java.io.IOException { return new byte[0]; }
}
