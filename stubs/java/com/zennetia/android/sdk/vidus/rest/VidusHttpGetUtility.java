// Stand-in for com.zennetia.android.sdk.vidus.rest.VidusHttpGetUtility: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.rest;

public class VidusHttpGetUtility {
    public VidusHttpGetUtility() {}
    public VidusHttpGetUtility(java.lang.String requestUrl, java.lang.String charset, java.lang.String authorization, java.lang.String referenceId, boolean flag) {}
    public java.lang.String finish() throws java.io.IOException { return ""; }
}
