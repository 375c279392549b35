// Stand-in for com.zennetia.android.sdk.octus.decode.PointBase: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class PointBase<T> {
    public java.lang.Object x;
    public java.lang.Object y;
    public PointBase() {}
    public void set(double x, double y) { }
}
