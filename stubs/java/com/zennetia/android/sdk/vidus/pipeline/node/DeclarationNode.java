// Stand-in for com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.pipeline.node;

public class DeclarationNode implements android.os.Parcelable {
    public java.lang.String language;
    public boolean showFaceOverlay;
    public int videoDeclarationSpokenMethod;
    public java.lang.String videoDeclarationText;
    public int videoDeclarationVoiceType;
    public float videoTextSpeed;
    public DeclarationNode() {}
    protected DeclarationNode(android.os.Parcel in) {
        language = in.readString();
        showFaceOverlay = in.readByte() != 0;
        videoDeclarationSpokenMethod = in.readInt();
        videoDeclarationText = in.readString();
        videoDeclarationVoiceType = in.readInt();
        videoTextSpeed = in.readFloat();
    }
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeByte((byte) (showFaceOverlay ? 1 : 0));
        dest.writeInt(videoDeclarationSpokenMethod);
        dest.writeString(videoDeclarationText);
        dest.writeInt(videoDeclarationVoiceType);
        dest.writeFloat(videoTextSpeed);
    }
    public static final Creator<DeclarationNode> CREATOR = new Creator<DeclarationNode>() {
        @Override
        public DeclarationNode createFromParcel(android.os.Parcel in) { return new DeclarationNode(in); }
        @Override
        public DeclarationNode[] newArray(int size) { return new DeclarationNode[size]; }
    };
    public int getVideoDeclarationSpokenMethod() { return 0; }
    public java.lang.String getVideoDeclarationText() { return ""; }
    public com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode setShowFaceOverlay(boolean showFaceOverlay) { return this; }
    public com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode setVideoDeclarationSpokenMethod(int videoDeclarationSpokenMethod) { return this; }
    public com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode setVideoDeclarationText(java.lang.String videoDeclarationText) { return this; }
    public com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode setVideoDeclarationVoiceType(int videoDeclarationVoiceType) { return this; }
    public com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode setVideoTextSpeed(float videoTextSpeed) { return this; }
}
