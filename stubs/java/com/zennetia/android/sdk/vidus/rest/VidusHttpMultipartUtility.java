// Stand-in for com.zennetia.android.sdk.vidus.rest.VidusHttpMultipartUtility: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.rest;

public class VidusHttpMultipartUtility {
    public VidusHttpMultipartUtility() {}
    public VidusHttpMultipartUtility(java.lang.String requestUrl, java.lang.String charset, java.lang.String authorization, java.lang.String requestId, java.lang.String androidId) {}
    public void addFilePart(java.lang.String fieldName, java.io.File file) { }
    public void addFormField(java.lang.String name, java.lang.String value) { }
    public java.lang.String finish() throws java.io.IOException { return ""; }
}
