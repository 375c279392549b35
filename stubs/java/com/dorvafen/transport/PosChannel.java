// Stand-in for com.dorvafen.transport.PosChannel: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.transport;

public class PosChannel {
    public PosChannel() {}
    public static com.dorvafen.transport.PosResponse send(com.dorvafen.transport.PosCommand command, int timeoutMillis) { return new com.dorvafen.transport.PosResponse(); }
}
