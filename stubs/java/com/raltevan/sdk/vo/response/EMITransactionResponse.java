// Stand-in for com.raltevan.sdk.vo.response.EMITransactionResponse: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.response;

public class EMITransactionResponse {
    public EMITransactionResponse() {}
    public java.lang.String getResponseCode() { return ""; }
    public java.lang.String getResponseMessage() { return ""; }
    public java.lang.Object getTransactionStatus() { return null; }
}
