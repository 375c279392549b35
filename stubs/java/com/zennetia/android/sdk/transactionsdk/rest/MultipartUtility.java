// Stand-in for com.zennetia.android.sdk.transactionsdk.rest.MultipartUtility: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.transactionsdk.rest;

public class MultipartUtility {
    public MultipartUtility() {}
    public MultipartUtility(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {}
    public void addFormField(java.lang.String a0, java.lang.String a1) { }
    public void finish() { }
}
