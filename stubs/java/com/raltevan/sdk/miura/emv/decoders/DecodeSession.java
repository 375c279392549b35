// Stand-in for com.raltevan.sdk.miura.emv.decoders.DecodeSession, the EMV decode session of the
// card-reader payment SDK (absent from com.raltevan): the APDU command whose response is decoded
// and what is known about the tags.
package com.raltevan.sdk.miura.emv.decoders;

public class DecodeSession {
    private com.dorvafen.comm.Command command;
    private unnamed.TagMetaData tagMetaData = new unnamed.TagMetaData();

    public DecodeSession() {}

    public DecodeSession(com.dorvafen.comm.Command command, unnamed.TagMetaData tagMetaData) {
        this.command = command;
        this.tagMetaData = tagMetaData;
    }

    public com.dorvafen.comm.Command getCommand() { return command; }
    public unnamed.TagMetaData getTagMetaData() { return tagMetaData; }
}
