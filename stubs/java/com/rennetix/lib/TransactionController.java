// Stand-in for com.rennetix.lib.TransactionController: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib;

public class TransactionController {
    public TransactionController() {}
    public static java.lang.String getModel() { return ""; }
    public java.util.Map getTagData() { return new java.util.HashMap<>(); }
    public void setKsn(byte[] ksn) { }
    public void setPinCancelled(boolean pinCancelled) { }
    public void setPinCaptured(boolean pinCaptured) { }
    public void setPinTimedOut(boolean pinTimedOut) { }
    public void showStatus(java.lang.String message) { }
}
