// Stand-in for com.zennetia.android.sdk.vidus.pipeline.input.VidusNode: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.pipeline.input;

public class VidusNode implements android.os.Parcelable {
    public static final Creator<VidusNode> CREATOR = new Creator<VidusNode>() {
        @Override
        public VidusNode createFromParcel(android.os.Parcel in) {
            return new VidusNode(in.readArrayList(Integer.class.getClassLoader()));
        }

        @Override
        public VidusNode[] newArray(int size) {
            return new VidusNode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeList(ids);
    }

    /** The ids of the workflow's nodes, in the order they were added. */
    private final java.util.List<java.lang.Integer> ids;

    public VidusNode() { this(new java.util.ArrayList<>()); }
    public VidusNode(java.util.List<java.lang.Integer> ids) { this.ids = new java.util.ArrayList<>(ids); }
    public java.util.List getNodeArray() { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.Integer> getNodeIdList() { return new java.util.ArrayList<>(ids); }
}
