package com.zennetia.android.sdk.octus.decode;

/**
 * Computes the eigenvalues of a symmetric 2 by 2 matrix.  Only the input matrix's upper triangular elements are
 * considered.
 */

public class EigenSolver2x2 {
    public Eigenvalue major = new Eigenvalue();
    public Eigenvalue minor = new Eigenvalue();

    /**
     * Eigenvalues are center plus and minus the discriminant, e.g. a00=3, a01=0, a11=1 gives 3 and
     * 1.
     */
    public void computeEigenvalues(double a00, double a01, double a11) {

        double scale = 0.5d;

        double center = (a00 + a11) * scale;
        double offset = (a00 - a11) * scale;

        double discriminant = Math.sqrt(offset * offset + a01 * a01);

        major.value = center + discriminant;
        minor.value = center - discriminant;
    }
}
