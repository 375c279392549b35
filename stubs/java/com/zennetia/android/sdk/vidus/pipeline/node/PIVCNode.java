// Stand-in for com.zennetia.android.sdk.vidus.pipeline.node.PIVCNode: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.pipeline.node;

public class PIVCNode {
    public java.lang.String language;
    public java.lang.String negativeOptionHtml;
    public java.lang.String positiveOptionHtml;
    public java.lang.String questionHtml;
    public java.lang.String spokenText;
    public java.lang.String videoChallengeUtteranceId;
    public PIVCNode() {}
    public java.lang.String getDisplayText() { return ""; }
    public java.lang.String getNegativeButtonText() { return ""; }
    public java.lang.String getPositiveButtonText() { return ""; }
    public java.lang.String getVideoChallengeQuestion() { return ""; }
    public void setLanguage(java.lang.String a0) { }
}
