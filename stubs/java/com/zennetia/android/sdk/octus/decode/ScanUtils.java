// Stand-in for com.zennetia.android.sdk.octus.decode.ScanUtils: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class ScanUtils {
    public ScanUtils() {}
    public static android.graphics.Bitmap cropPerspective(android.graphics.Bitmap a0, android.graphics.Rect a1, java.util.List a2, java.lang.Object a3, float a4) { return null; }
    public static android.graphics.Matrix getTransformationMatrix(int a0, int a1, int a2, int a3, int a4, boolean a5) { return null; }
    public static double similarity(java.lang.String a0, java.lang.String a1) { return 0d; }
}
