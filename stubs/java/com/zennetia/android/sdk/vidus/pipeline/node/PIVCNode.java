// Stand-in for com.zennetia.android.sdk.vidus.pipeline.node.PIVCNode: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.pipeline.node;

public class PIVCNode implements android.os.Parcelable {
    public java.lang.String language;
    public java.lang.String negativeOptionHtml;
    public java.lang.String positiveOptionHtml;
    public java.lang.String questionHtml;
    public java.lang.String spokenText;
    public java.lang.String videoChallengeUtteranceId;
    public PIVCNode() {}
    protected PIVCNode(android.os.Parcel in) {
        language = in.readString();
        negativeOptionHtml = in.readString();
        positiveOptionHtml = in.readString();
        questionHtml = in.readString();
        spokenText = in.readString();
        videoChallengeUtteranceId = in.readString();
    }
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeString(negativeOptionHtml);
        dest.writeString(positiveOptionHtml);
        dest.writeString(questionHtml);
        dest.writeString(spokenText);
        dest.writeString(videoChallengeUtteranceId);
    }
    public static final Creator<PIVCNode> CREATOR = new Creator<PIVCNode>() {
        @Override
        public PIVCNode createFromParcel(android.os.Parcel in) { return new PIVCNode(in); }
        @Override
        public PIVCNode[] newArray(int size) { return new PIVCNode[size]; }
    };
    public java.lang.String getDisplayText() { return ""; }
    public java.lang.String getNegativeButtonText() { return ""; }
    public java.lang.String getPositiveButtonText() { return ""; }
    public java.lang.String getVideoChallengeQuestion() { return ""; }
    public void setLanguage(java.lang.String language) { }
}
