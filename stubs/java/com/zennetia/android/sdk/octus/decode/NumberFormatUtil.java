// Stand-in for com.zennetia.android.sdk.octus.decode.NumberFormatUtil: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class NumberFormatUtil {
    public NumberFormatUtil() {}
    public static java.lang.String format(java.lang.Object value, java.text.DecimalFormat format, boolean hasSpace, int length, int significant) { return ""; }
}
