// Stand-in for com.zennetia.android.sdk.facesdk.analysis.HexUtil: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.facesdk.analysis;

public class HexUtil {
    public HexUtil() {}
    public static byte[] getBitcode() { return new byte[0]; }
    public static byte[] getChecksum() { return new byte[0]; }
}
