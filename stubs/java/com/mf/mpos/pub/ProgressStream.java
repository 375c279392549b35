// Stand-in for com.mf.mpos.pub.ProgressStream: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public interface ProgressStream {
    default int available() throws java.io.IOException { return 0; }
    default void onProgress(int a0, int a1) { }
    default int read(byte[] a0, int a1, int a2) throws java.io.IOException { return 0; }
}
