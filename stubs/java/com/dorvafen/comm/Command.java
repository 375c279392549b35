// Stand-in for com.dorvafen.comm.Command: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.comm;

public class Command {
    public Command() {}
    public Command(int a0) {}
    public void appendByte(java.lang.Object a0) { }
    public void appendBytes(byte[] a0) { }
    public void appendData(byte[] a0, int a1) { }
    public void appendEncoded(java.lang.String a0, java.lang.String a1) throws java.io.UnsupportedEncodingException { }
    public void appendInt(int a0) { }
    public void appendLvData(java.lang.Object a0) { }
    public void appendShort(short a0) { }
    public void appendString(java.lang.Object a0) { }
    public void appendText(java.lang.String a0) { }
    public void appendWord(java.lang.Object a0) { }
}
