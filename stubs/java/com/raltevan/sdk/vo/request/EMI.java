// Stand-in for com.raltevan.sdk.vo.request.EMI: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.request;

public class EMI {
    public EMI() {}
    public java.lang.String getAcquirerEmiMappingId() { return ""; }
    public java.lang.Long getAcquirerId() { return null; }
    public boolean isDebitCardAcquirer() { return false; }
    public void setAcquirerEmiMappingId(java.lang.String acquirerEmiMappingId) { }
    public void setAcquirerId(java.lang.Long acquirerId) { }
}
