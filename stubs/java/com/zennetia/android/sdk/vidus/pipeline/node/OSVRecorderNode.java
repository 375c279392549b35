// Stand-in for com.zennetia.android.sdk.vidus.pipeline.node.OSVRecorderNode: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.pipeline.node;

public class OSVRecorderNode implements android.os.Parcelable {
    public long videoRecordTime;
    public OSVRecorderNode() {}
    protected OSVRecorderNode(android.os.Parcel in) {
        videoRecordTime = in.readLong();
    }
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(videoRecordTime);
    }
    public static final Creator<OSVRecorderNode> CREATOR = new Creator<OSVRecorderNode>() {
        @Override
        public OSVRecorderNode createFromParcel(android.os.Parcel in) { return new OSVRecorderNode(in); }
        @Override
        public OSVRecorderNode[] newArray(int size) { return new OSVRecorderNode[size]; }
    };
}
