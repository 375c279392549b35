// Stand-in for com.zennetia.android.sdk.octus.decode.StringUtils: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class StringUtils {
    public StringUtils() {}
    public static double computeTauAndDivide(int a0, int a1, double[] a2, double a3) { return 0d; }
    public static double findMax(double[] a0, int a1, int a2) { return 0d; }
    public static void rank1UpdateMultL(com.zennetia.android.sdk.octus.decode.DenseMatrix a0, double[] a1, double a2, int a3, int a4, int a5) { }
    public static void rank1UpdateMultR(com.zennetia.android.sdk.octus.decode.DenseMatrix a0, double[] a1, double a2, int a3, int a4, int a5, double[] a6) { }
    public static void setIdentity(com.zennetia.android.sdk.octus.decode.DenseMatrix a0) { }
    public static int similarity(java.lang.String a0, java.lang.String a1) { return 0; }
}
