// Stand-in for com.zennetia.android.sdk.octus.decode.InterpolatorBase: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class InterpolatorBase {
    public java.lang.Object border;
    public int height;
    public java.lang.Object image;
    public int width;
    public InterpolatorBase() {}
    public com.zennetia.android.sdk.octus.decode.Transformable copy() { return null; }
    public void interpolate(float a0, float a1, float[] a2) { }
    public void setImage(com.zennetia.android.sdk.octus.decode.FloatImage a0) { }
    public void setInput(com.zennetia.android.sdk.octus.decode.ImageDescriptor a0) { }
}
