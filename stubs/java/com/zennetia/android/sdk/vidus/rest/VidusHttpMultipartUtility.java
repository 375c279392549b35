// Stand-in for com.zennetia.android.sdk.vidus.rest.VidusHttpMultipartUtility: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.rest;

public class VidusHttpMultipartUtility {
    public VidusHttpMultipartUtility() {}
    public VidusHttpMultipartUtility(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {}
    public void addFilePart(java.lang.String a0, java.io.File a1) { }
    public void addFormField(java.lang.String a0, java.lang.String a1) { }
    public java.lang.String finish() throws java.io.IOException { return ""; }
}
