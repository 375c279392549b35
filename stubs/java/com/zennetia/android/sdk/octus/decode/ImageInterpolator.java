// Stand-in for com.zennetia.android.sdk.octus.decode.ImageInterpolator: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class ImageInterpolator {
    public ImageInterpolator() {}
    public void setInput(com.zennetia.android.sdk.octus.decode.ImageDescriptor a0) { }
}
