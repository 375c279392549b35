// Stand-in for com.elink.sdk.enums.YLCardType: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.enums;

public class YLCardType {
    public static final java.lang.Object ICC = null;
    public static final java.lang.Object MAGNETIC = null;
    public static final java.lang.Object RF = null;
    public YLCardType() {}
}
