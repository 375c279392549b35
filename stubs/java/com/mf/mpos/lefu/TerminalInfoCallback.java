// Stand-in for com.mf.mpos.lefu.TerminalInfoCallback: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.lefu;

public class TerminalInfoCallback {
    public TerminalInfoCallback() {}
    public void onError(java.lang.Object code, java.lang.Object message) { }
    public void onInfo(com.mf.mpos.lefu.DeviceInfo deviceInfo) { }
}
