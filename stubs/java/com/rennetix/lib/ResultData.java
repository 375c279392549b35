// Stand-in for com.rennetix.lib.ResultData: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib;

public class ResultData {
    public ResultData() {}
    public java.lang.Object getReason() { return null; }
    public boolean getResult() { return false; }
    public java.lang.String getTransactionData() { return ""; }
}
