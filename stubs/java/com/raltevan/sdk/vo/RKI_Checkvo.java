// Stand-in for com.raltevan.sdk.vo.RKI_Checkvo: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo;

public class RKI_Checkvo {
    public RKI_Checkvo() {}
    public java.lang.String getDigitalEnvelope() { return ""; }
    public java.lang.String getResponseCode() { return ""; }
    public java.lang.String getResponseMessage() { return ""; }
    public java.lang.String getRsaPublicKey() { return ""; }
    public java.lang.String getTerminalID() { return ""; }
    public java.lang.String getUserID() { return ""; }
    public void setRsaPublicKey(java.lang.String rsaPublicKey) { }
    public void setTerminalID(java.lang.String terminalID) { }
    public void setToken(java.lang.String token) { }
    public void setUserID(long userID) { }
}
