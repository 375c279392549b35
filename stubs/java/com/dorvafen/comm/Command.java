// Stand-in for com.dorvafen.comm.Command: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.comm;

public class Command {
    public Command() {}
    public Command(int commandCode) {}
    public void appendByte(java.lang.Object value) { }
    public void appendBytes(byte[] data) { }
    public void appendData(byte[] data, int length) { }
    public void appendEncoded(java.lang.String text, java.lang.String charsetName) throws java.io.UnsupportedEncodingException { }
    public void appendInt(int value) { }
    public void appendLvData(java.lang.Object data) { }
    public void appendShort(short value) { }
    public void appendString(java.lang.Object text) { }
    public void appendText(java.lang.String text) { }
    public void appendWord(java.lang.Object value) { }
}
