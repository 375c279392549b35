// Stand-in for com.zennetia.android.sdk.facesdk.analysis.ImageUtils: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.facesdk.analysis;

public class ImageUtils {
    public ImageUtils() {}
    public static android.graphics.Rect getCenteredCropRect(int a0, int a1, android.graphics.Rect a2, float a3) { return null; }
    public static int getDisplayRotation(android.content.Context a0) { return 0; }
    public static void getScreenHeight(android.content.Context a0) { }
    public static void getScreenWidth(android.content.Context a0) { }
    public static android.graphics.Matrix getTransformationMatrix(int a0, int a1, int a2, int a3, int a4, boolean a5) { return null; }
    public static java.lang.String saveBitmapAsJpeg(android.graphics.Bitmap a0, java.io.File a1) { return ""; }
    public static void saveBitmapAsPng(android.graphics.Bitmap a0, android.content.Context a1, java.lang.String a2) { }
    public static double[] softmax(float[] a0) { return new double[0]; }
}
