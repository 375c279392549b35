// Stand-in for com.zennetia.android.sdk.octus.decode.Dimensioned: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public interface Dimensioned {
    default double get(int a0, int a1) { return 0d; }
    default int getColumns() { return 0; }
    default int getRows() { return 0; }
    default int getSize() { return 0; }
    default java.lang.Object getType() { return null; }
    default int height() { return 0; }
    default int nonZeroCount() { return 0; }
    default void set(int a0, int a1, double a2) { }
    default int width() { return 0; }
}
