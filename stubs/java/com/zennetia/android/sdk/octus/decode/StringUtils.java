// Stand-in for com.zennetia.android.sdk.octus.decode.StringUtils: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class StringUtils {
    public StringUtils() {}
    public static double computeTauAndDivide(int start, int end, double[] vector, double max) { return 0d; }
    public static double findMax(double[] values, int start, int length) { return 0d; }
    public static void rank1UpdateMultL(com.zennetia.android.sdk.octus.decode.DenseMatrix matrix, double[] vector, double gamma, int column, int start, int end) { }
    public static void rank1UpdateMultR(com.zennetia.android.sdk.octus.decode.DenseMatrix matrix, double[] vector, double gamma, int column, int start, int end, double[] workBuffer) { }
    public static void setIdentity(com.zennetia.android.sdk.octus.decode.DenseMatrix matrix) { }
    public static int similarity(java.lang.String current, java.lang.String previous) { return 0; }
}
