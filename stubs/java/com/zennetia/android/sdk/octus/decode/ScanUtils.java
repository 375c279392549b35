// Stand-in for com.zennetia.android.sdk.octus.decode.ScanUtils: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class ScanUtils {
    public ScanUtils() {}
    public static android.graphics.Bitmap cropPerspective(android.graphics.Bitmap bitmap, android.graphics.Rect bounds, java.util.List corners, java.lang.Object orientation, float aspectRatio) { return null; }
    public static android.graphics.Matrix getTransformationMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int rotation, boolean maintainAspectRatio) { return null; }
    public static double similarity(java.lang.String current, java.lang.String previous) { return 0d; }
}
