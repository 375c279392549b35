// Stand-in for com.zennetia.android.sdk.vidus.pipeline.node.OSVChallengeTextNode: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.pipeline.node;

public class OSVChallengeTextNode implements android.os.Parcelable {
    public java.lang.String language;
    public java.lang.String videoChallengeText;
    public long videoChallengeTextTime;
    public int videoChallengeTextVoiceType;
    public OSVChallengeTextNode() {}
    protected OSVChallengeTextNode(android.os.Parcel in) {
        language = in.readString();
        videoChallengeText = in.readString();
        videoChallengeTextTime = in.readLong();
        videoChallengeTextVoiceType = in.readInt();
    }
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeString(videoChallengeText);
        dest.writeLong(videoChallengeTextTime);
        dest.writeInt(videoChallengeTextVoiceType);
    }
    public static final Creator<OSVChallengeTextNode> CREATOR = new Creator<OSVChallengeTextNode>() {
        @Override
        public OSVChallengeTextNode createFromParcel(android.os.Parcel in) { return new OSVChallengeTextNode(in); }
        @Override
        public OSVChallengeTextNode[] newArray(int size) { return new OSVChallengeTextNode[size]; }
    };
    public java.lang.String getVideoChallengeText() { return ""; }
}
