// Stand-in for com.zennetia.android.sdk.vidus.pipeline.input.VidusNode: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.pipeline.input;

public class VidusNode {
    public VidusNode() {}
    public java.util.List getNodeArray() { return new java.util.ArrayList<>(); }
    public java.util.List getNodeIdList() { return new java.util.ArrayList<>(); }
}
