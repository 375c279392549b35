// Stand-in for com.raltevan.sdk.vo.request.AcquirerBin: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.request;

public class AcquirerBin {
    public AcquirerBin() {}
    public void setAcquirerId(java.lang.Long acquirerId) { }
    public void setMaskTrack(java.lang.String maskTrack) { }
}
