// Stand-in for com.rennetix.lib.verifone.util.emv.EmvAidEntry: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib.verifone.util.emv;

public class EmvAidEntry {
    public int index;
    public int type;
    public EmvAidEntry() {}
    public java.lang.String encodeTlv() { return ""; }
    public java.lang.String getComment() throws android.os.RemoteException { return ""; }
    public void putTag(int tag, java.lang.String value) { }
    public void setComment(java.lang.String comment) { }
}
