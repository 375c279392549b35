// Stand-in for com.zennetia.android.sdk.vidus.pipeline.SparseArrayParcelable: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.pipeline;

/** The results of a recording's nodes, by node id (a node that gave none is absent). */
public class SparseArrayParcelable<T> extends android.util.SparseArray<T> {
    public SparseArrayParcelable() {}
}
