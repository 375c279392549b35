// Stand-in for com.mf.mpos.utils.ImageUtils: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.utils;

public class ImageUtils {
    public ImageUtils() {}
    public static java.lang.Object bitmapToBytes(android.graphics.Bitmap bitmap) { return null; }
}
