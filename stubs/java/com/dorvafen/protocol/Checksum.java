// Stand-in for com.dorvafen.protocol.Checksum: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.protocol;

public class Checksum {
    public Checksum() {}
    public static byte toBcd(int value) { return 0; }
    public static byte xorChecksum(byte[] data, int length) { return 0; }
}
