// Stand-in for com.zennetia.android.sdk.vidus.pipeline.node.ChallengeCodeNode: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.pipeline.node;

public class ChallengeCodeNode implements android.os.Parcelable {
    public java.lang.String language;
    public java.lang.String videoChallengeCodeText;
    public int videoChallengeCodeVoiceType;
    public ChallengeCodeNode() {}
    protected ChallengeCodeNode(android.os.Parcel in) {
        language = in.readString();
        videoChallengeCodeText = in.readString();
        videoChallengeCodeVoiceType = in.readInt();
    }
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeString(videoChallengeCodeText);
        dest.writeInt(videoChallengeCodeVoiceType);
    }
    public static final Creator<ChallengeCodeNode> CREATOR = new Creator<ChallengeCodeNode>() {
        @Override
        public ChallengeCodeNode createFromParcel(android.os.Parcel in) { return new ChallengeCodeNode(in); }
        @Override
        public ChallengeCodeNode[] newArray(int size) { return new ChallengeCodeNode[size]; }
    };
    public java.lang.String getVideoChallengeCodeText() { return ""; }
}
