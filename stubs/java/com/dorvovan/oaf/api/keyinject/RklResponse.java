// Stand-in for com.dorvovan.oaf.api.keyinject.RklResponse: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.keyinject;

public class RklResponse {
    public RklResponse() {}
    public java.lang.Object getCertData() { return null; }
    public java.lang.CharSequence getCode() { return null; }
    public java.lang.String getInjectTime() { return ""; }
    public java.lang.Object getKeyData() { return null; }
    public java.lang.String getKeyType() { return ""; }
    public java.lang.String getKeyVersion() { return ""; }
    public java.lang.Object getStatus() { return null; }
    public java.lang.String getTaskId() { return ""; }
}
