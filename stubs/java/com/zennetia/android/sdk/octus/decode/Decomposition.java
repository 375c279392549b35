// Stand-in for com.zennetia.android.sdk.octus.decode.Decomposition: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public interface Decomposition {
    default com.zennetia.android.sdk.octus.decode.Matrix2 computeU(com.zennetia.android.sdk.octus.decode.Matrix2 a0, boolean a1, boolean a2) { return new com.zennetia.android.sdk.octus.decode.Matrix2(); }
    default com.zennetia.android.sdk.octus.decode.Matrix2 computeV(com.zennetia.android.sdk.octus.decode.Matrix2 a0, boolean a1, boolean a2) { return new com.zennetia.android.sdk.octus.decode.Matrix2(); }
    default boolean decompose(com.zennetia.android.sdk.octus.decode.Matrix2 a0) { return false; }
    default void getBidiagonal(double[] a0, double[] a1) { }
}
