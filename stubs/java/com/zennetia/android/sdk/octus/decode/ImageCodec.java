// Stand-in for com.zennetia.android.sdk.octus.decode.ImageCodec: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class ImageCodec {
    public static java.lang.Object reversalTask;
    public ImageCodec() {}
    public static java.lang.String encode(android.graphics.Bitmap bitmap, int mode) { return ""; }
    public static java.lang.String toBase64(android.graphics.Bitmap bitmap) throws java.io.IOException { return ""; }
}
