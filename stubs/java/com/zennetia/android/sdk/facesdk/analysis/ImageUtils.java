// Stand-in for com.zennetia.android.sdk.facesdk.analysis.ImageUtils: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.facesdk.analysis;

public class ImageUtils {
    public ImageUtils() {}
    public static android.graphics.Rect getCenteredCropRect(int width, int height, android.graphics.Rect rect, float scale) { return null; }
    public static int getDisplayRotation(android.content.Context context) { return 0; }
    public static void getScreenHeight(android.content.Context context) { }
    public static void getScreenWidth(android.content.Context context) { }
    public static android.graphics.Matrix getTransformationMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int rotation, boolean maintainAspectRatio) { return null; }
    public static java.lang.String saveBitmapAsJpeg(android.graphics.Bitmap bitmap, java.io.File directory) { return ""; }
    public static void saveBitmapAsPng(android.graphics.Bitmap bitmap, android.content.Context context, java.lang.String fileName) { }
    public static double[] softmax(float[] scores) { return new double[0]; }
}
