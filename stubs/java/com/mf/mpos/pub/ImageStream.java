// Stand-in for com.mf.mpos.pub.ImageStream: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public class ImageStream {
    public ImageStream() {}
    public int getTotalSize() throws java.io.IOException { return 0; }
    public void onProgress(int a0, int a1) throws java.io.IOException { }
    public int read(byte[] a0, int a1, int a2) throws java.io.IOException { return 0; }
}
