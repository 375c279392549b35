// Stand-in for com.zennetia.android.sdk.transactionsdk.rest.MultipartUtility: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.transactionsdk.rest;

public class MultipartUtility {
    public MultipartUtility() {}
    public MultipartUtility(java.lang.String requestUrl, java.lang.String charset, java.lang.String authorization, java.lang.String timestamp) {}
    public void addFormField(java.lang.String name, java.lang.String value) { }
    public void finish() { }
}
