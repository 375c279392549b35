// Stand-in for com.zennetia.android.sdk.octus.decode.Decomposition: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public interface Decomposition {
    Matrix2 computeU(Matrix2 U, boolean transpose, boolean compact);
    Matrix2 computeV(Matrix2 V, boolean transpose, boolean compact);
    boolean decompose(Matrix2 target);
    void getBidiagonal(double[] diago, double[] alpha);
}
