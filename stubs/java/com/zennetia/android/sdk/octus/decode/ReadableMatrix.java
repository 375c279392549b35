// Stand-in for com.zennetia.android.sdk.octus.decode.ReadableMatrix: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public interface ReadableMatrix {
    default double get(int row, int col) { return 0d; }
    default int getColumns() { return 0; }
    default int getRows() { return 0; }
    default int getSize() { return 0; }
    default com.zennetia.android.sdk.octus.decode.MatrixType getType() { return null; }
    default void set(int row, int col, double value) { }
}
