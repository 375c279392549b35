// Stand-in for com.zennetia.android.sdk.octus.decode.Matrix3: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public interface Matrix3 {
    default float get(int col, int row) { return 0f; }
    default com.zennetia.android.sdk.octus.decode.StorageType getType() { return null; }
    default int height() { return 0; }
    default int nonZeroCount() { return 0; }
    default int width() { return 0; }
}
