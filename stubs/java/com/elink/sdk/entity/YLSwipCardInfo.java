// Stand-in for com.elink.sdk.entity.YLSwipCardInfo: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.entity;

public class YLSwipCardInfo {
    public YLSwipCardInfo() {}
    public java.lang.String getMoneyNum() { return ""; }
    public byte getTimeout() { return 0; }
}
