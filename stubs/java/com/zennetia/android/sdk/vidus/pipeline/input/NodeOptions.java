// Stand-in for com.zennetia.android.sdk.vidus.pipeline.input.NodeOptions: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.pipeline.input;

public class NodeOptions implements android.os.Parcelable {
    public static final Creator<NodeOptions> CREATOR = new Creator<NodeOptions>() {
        @Override
        public NodeOptions createFromParcel(android.os.Parcel in) {
            return new NodeOptions();
        }

        @Override
        public NodeOptions[] newArray(int size) {
            return new NodeOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
    }

    public NodeOptions() {}
    public java.lang.Object getNodeListSize() { return null; }
    public int getNodePosition() { return 0; }
    public boolean isFinalNode() { return false; }
    public boolean isInitialNode() { return false; }
}
