// Stand-in for com.raltevan.sdk.vo.request.Source: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.request;

public class Source {
    public Source() {}
    public void setImeiMac(java.lang.Object imeiMac) { }
    public void setIpAddress(java.lang.Object ipAddress) { }
    public void setTxnSource(java.lang.String txnSource) { }
}
