// Stand-in for com.lk.qf.pay.standard.MPosInfo: the lk card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.lk.qf.pay.standard;

public class MPosInfo {
    public MPosInfo() {}
    public void setClientSN(java.lang.String a0) { }
    public void setHardSN(java.lang.String a0) { }
    public void setProductModel(java.lang.String a0) { }
    public void setSoftVer(java.lang.Object a0) { }
}
