// Stand-in for com.raltevan.sdk.miura.emv.decoders.DecodeSession: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.miura.emv.decoders;

public class DecodeSession {
    public DecodeSession() {}
    public com.dorvafen.comm.Command getCommand() { return new com.dorvafen.comm.Command(); }
    public java.lang.Object getTagMetaData() { return null; }
}
