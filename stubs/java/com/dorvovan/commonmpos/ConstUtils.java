// Stand-in for com.dorvovan.commonmpos.ConstUtils: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.commonmpos;

public class ConstUtils {
    public static final java.lang.String UPDATE_FILE_INFO = "UPDATE_FILE_INFO";
    public ConstUtils() {}
}
