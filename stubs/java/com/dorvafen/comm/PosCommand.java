// Stand-in for com.dorvafen.comm.PosCommand: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.comm;

public class PosCommand {
    public PosCommand() {}
    public PosCommand(int commandCode) {}
    public void putBytes(byte[] data) { }
    public void putField(byte[] field) { }
}
