// Stand-in for com.zennetia.android.sdk.octus.decode.DenseMatrix: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class DenseMatrix {
    public double[] data;
    public int numCols;
    public int numRows;
    public DenseMatrix() {}
    public DenseMatrix(int a0) {}
    public DenseMatrix(int a0, int a1) {}
    public double get(int a0, int a1) { return 0d; }
    public void reshape(int a0, int a1, boolean a2) { }
    public double unsafeGet(int a0, int a1) { return 0d; }
}
