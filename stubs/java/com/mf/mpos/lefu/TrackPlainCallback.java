// Stand-in for com.mf.mpos.lefu.TrackPlainCallback: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.lefu;

public class TrackPlainCallback {
    public TrackPlainCallback() {}
    public void onError(java.lang.Object a0, java.lang.Object a1) { }
    public void onTrackPlain(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { }
}
