// Stand-in for com.elink.sdk.entity.YLBatchSerialSn: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.entity;

public class YLBatchSerialSn {
    public YLBatchSerialSn() {}
    public void setBatchNo(java.lang.String a0) { }
    public void setCustormerSN(java.lang.Object a0) { }
    public void setSerialNo(java.lang.String a0) { }
}
