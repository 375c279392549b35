// Stand-in for com.dorvafen.protocol.Checksum: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.protocol;

public class Checksum {
    public Checksum() {}
    public static byte toBcd(int a0) { return 0; }
    public static byte xorChecksum(byte[] a0, int a1) { return 0; }
}
