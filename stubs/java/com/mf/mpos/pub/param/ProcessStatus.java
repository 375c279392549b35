// Stand-in for com.mf.mpos.pub.param.ProcessStatus: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.param;

public class ProcessStatus {
    public static final java.lang.Object ACCEPT = null;
    public static final java.lang.Object FAIL = null;
    public static final java.lang.Object FALLBACK = null;
    public static final java.lang.Object ONLINE = null;
    public static final java.lang.Object REJECT = null;
    public static final java.lang.Object SUCC = null;
    public ProcessStatus() {}
}
