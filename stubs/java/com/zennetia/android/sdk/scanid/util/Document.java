// Stand-in for com.zennetia.android.sdk.scanid.util.Document: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.scanid.util;

public enum Document {
    ADR, CQL, DRV, FRM16, GST, IMG_ADR, IMG_ANY, NID, PPT, VID;
    public static boolean isDocumentOfTypeEmandate(com.zennetia.android.sdk.scanid.util.Document document) { return false; }
}
