// Stand-in for com.raltevan.sdk.vo.response.ICCTransactionResponse: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.response;

public class ICCTransactionResponse extends com.raltevan.sdk.vo.response.Response {
    public ICCTransactionResponse() {}
    public java.lang.Object getAmount() { return null; }
    public java.lang.String getIccdata() { return ""; }
    public java.lang.Object getReferenceNumber() { return null; }
    public java.lang.String getResponseCode() { return ""; }
    public java.lang.String getResponseMessage() { return ""; }
    public boolean isSignatureRequired() throws java.io.IOException { return false; }
    public void setIccdata(java.lang.Object a0) { }
    public void setResponseCode(java.lang.String a0) { }
    public void setResponseMessage(java.lang.String a0) { }
    public void setTransactionStatus(java.lang.String a0) { }
}
