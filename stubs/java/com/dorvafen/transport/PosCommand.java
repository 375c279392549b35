// Stand-in for com.dorvafen.transport.PosCommand: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.transport;

public class PosCommand {
    public PosCommand() {}
    public PosCommand(int commandCode) {}
    public void setPayload(byte[] buffer, int length) { }
}
