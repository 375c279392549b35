// Stand-in for com.ralvario.finosdk.models.AEPSBean: the micro-ATM card-reader SDK classes absent from com.ralvario.finosdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.ralvario.finosdk.models;

public class AEPSBean {
    public AEPSBean() {}
    public java.lang.String getAepsAmount() { return ""; }
    public java.lang.String getAepsAvailableBal() { return ""; }
    public java.lang.String getAepsUid() { return ""; }
    public android.os.Bundle getClientRes() { return null; }
    public java.lang.String getRefrenceNo() { return ""; }
}
