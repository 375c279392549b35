/*
 * Reduces a dense matrix to upper bidiagonal form in place and can then rebuild the two orthogonal
 * factors from what it stored. decompose keeps a reference to the caller's matrix and overwrites
 * it: the diagonal and superdiagonal hold the bidiagonal entries, column k below the diagonal
 * holds the left reflector vector and row k past the superdiagonal holds the right one, each with
 * an implied leading 1, while scalesU and scalesV hold one scale per reflector. getBidiagonal,
 * computeU and computeV read that state, so they must run after decompose; tempVector and
 * workBuffer are scratch shared by all of them.
 */
package com.zennetia.android.sdk.octus.decode;

/**
 * Computes the bidiagonal decomposition A = U * B * Vt of an m x n matrix using Householder reflections.
 */
public class BidiagonalDecomposition implements Decomposition {

    /**
     * After decompose this is the caller's own matrix, not a copy, holding the packed result.
     */
    public DenseMatrix workMatrix;

    /**
     * scalesU[k] and scalesV[k] belong to the k-th left and right reflectors; 0 marks a step where
     * the reflector was skipped.
     */
    public double[] scalesU;
    public double[] scalesV;
    /**
     * Scratch arrays that decompose sizes to max(rows, cols) + 1; tempVector carries the current
     * reflector vector between the steps of each method.
     */
    public double[] workBuffer;

    public double[] tempVector;

    /**
     * Set by decompose; minSize is the number of reflector pairs.
     */
    public int minSize;
    public int rows;
    public int cols;

    public BidiagonalDecomposition() {
        this(1);
    }

    /**
     * The size is only an initial capacity, because decompose enlarges every buffer that is too
     * small.
     */
    public BidiagonalDecomposition(int size) {
        workMatrix = new DenseMatrix(size);
        scalesU = new double[size];
        scalesV = new double[size];
        workBuffer = new double[size];
        tempVector = new double[size];
    }

    /**
     * Sizes the output for computeU: compact gives originRows x originCols, or its transpose,
     * while full gives a square originRows x originRows. An existing matrix is reshaped rather
     * than replaced, and its contents are overwritten by the identity afterwards.
     */
    public static DenseMatrix ensureMatrix(DenseMatrix R,
                                           boolean transpose,
                                           boolean compact,
                                           int originRows,
                                           int originCols) {

        if (compact) {
            if (transpose) {
                if (R == null) R = new DenseMatrix(originCols, originRows);
                else
                    R.reshape(originCols, originRows, false);
            } else {
                if (R == null) R = new DenseMatrix(originRows, originCols);
                else
                    R.reshape(originRows, originCols, false);
            }
        } else {
            if (R == null) R = new DenseMatrix(originRows, originRows);
            else
                R.reshape(originRows, originRows, false);
        }

        return R;
    }

    @Override
    public boolean decompose(Matrix2 target) {
        DenseMatrix A = (DenseMatrix) target;
        workMatrix = A;
        rows = A.numRows;
        cols = A.numCols;
        minSize = Math.min(rows, cols);

        // The +1 keeps tempVector[k + 1] in range: the row step and computeV write index minSize,
        // which equals max(rows, cols) for a square input.
        int full = Math.max(rows, cols);
        // Buffers only grow, so reusing one instance for a smaller matrix keeps the larger arrays.
        if (workBuffer.length < full + 1) {
            workBuffer = new double[full + 1];
            tempVector = new double[full + 1];
        }

        if (scalesU.length < rows) {
            scalesU = new double[rows];
        }

        if (scalesV.length < cols) {
            scalesV = new double[cols];
        }

        for (int k = 0; k < minSize; k++) {
            int row;
            double max = 0;
            double[] array = A.data;

            // Householder reflector that zeroes column k below the diagonal
            for (row = k; row < rows; row++) {
                // Copies column k from the diagonal down into tempVector and tracks its largest
                // magnitude, which is passed to the helper and later restores the diagonal value.
                double val = tempVector[row] = array[row * cols + k];
                double a = Math.abs(val);
                if (a > max)
                    max = a;
            }

            // A column that is zero from row k down gets no reflector and a scale of 0; this is
            // not treated as a failure.
            if (max > 0) {
                double norm = StringUtils.computeTauAndDivide(k, rows, tempVector, max);

                // Dividing the entries below the diagonal by r gives the reflector a leading 1,
                // which is why only those entries are stored in the column.
                double r = tempVector[k] + norm;
                // l starts at row k + 1, column k of the row-major array and steps one row per
                // iteration.
                for (int i = k + 1, l = k + i * cols; i < rows; i++, l += cols)
                    array[l] = tempVector[i] /= r;

                tempVector[k] = 1;

                scalesU[k] = r / norm;
                StringUtils.rank1UpdateMultR(A, tempVector, scalesU[k], k + 1, k, rows, workBuffer);
                // The diagonal entry is written after the update and multiplied back by max.
                array[k + k * cols] = -norm * max;
            } else {
                scalesU[k] = 0;
            }

            // Householder reflector that zeroes row k right of the superdiagonal
            array = A.data;
            int offset = k * cols;
            int n = cols - k - 1;
            // scale is the largest magnitude among the n entries right of the diagonal in row k.
            double scale = StringUtils.findMax(array, offset + k + 1, n);
            if (scale > 0) {
                double sum = 0;
                for (int i = k + 1; i < cols; i++) {
                    double val = array[offset + i] /= scale;
                    sum += val * val;
                }

                double sg = Math.sqrt(sum);
                // Giving sg the sign of the first entry makes denom a sum of like-signed values.
                // Example: entries 3 and 4 give scale 4, scaled values 0.75 and 1, sg 1.25, denom
                // 2.0, stored value 0.5, scalesV[k] 1.6 and superdiagonal -5, the negated norm of
                // (3, 4).
                if (array[offset + k + 1] < 0) sg = -sg;
                double denom = array[offset + k + 1] + sg;

                for (int i = k + 2; i < cols; i++) {
                    double val = array[i + offset] /= denom;
                    tempVector[i] = val;
                }
                tempVector[k + 1] = 1;

                scalesV[k] = denom / sg;

                StringUtils.rank1UpdateMultL(A, tempVector, scalesV[k], k + 1, k + 1, cols);
                array[offset + k + 1] = -sg * scale;
            } else {
                scalesV[k] = 0;
            }
        }

        return true;
    }

    @Override
    public void getBidiagonal(double[] diago, double[] alpha) {
        // Reads the packed diagonal and superdiagonal; diago needs cols entries and alpha cols -
        // 1.
        diago[0] = workMatrix.data[0];
        for (int i = 1; i < cols; i++) {
            diago[i] = workMatrix.unsafeGet(i, i);
            alpha[i - 1] = workMatrix.unsafeGet(i - 1, i);
        }
    }

    @Override
    public Matrix2 computeU(Matrix2 U, boolean transpose, boolean compact) {
        DenseMatrix R = ensureMatrix((DenseMatrix) U, transpose, compact, rows, minSize);
        StringUtils.setIdentity(R);

        // Zeroed once; each step below rewrites positions k and above, so positions under k stay
        // zero.
        for (int i = 0; i < rows; i++)
            tempVector[i] = 0;

        // Reflectors are applied to the identity in reverse order, each with an implied 1 at
        // position k and the stored column entries below it.
        for (int k = minSize - 1; k >= 0; k--) {
            tempVector[k] = 1;

            for (int i = k + 1; i < rows; i++) {
                tempVector[i] = workMatrix.get(i, k);
            }

            // transpose picks the other multiplication helper, so R accumulates the transposed
            // factor.
            if (transpose) StringUtils.rank1UpdateMultL(R, tempVector, scalesU[k], k, k, rows);
            else StringUtils.rank1UpdateMultR(R, tempVector, scalesU[k], k, k, rows, workBuffer);
        }

        return R;
    }

    @Override
    public Matrix2 computeV(Matrix2 V, boolean transpose, boolean compact) {
        DenseMatrix R = (DenseMatrix) V;

        int outerSize = rows;
        int innerSize = cols;
        // With more columns than rows there is one extra right reflector column, so a compact V
        // gets minSize + 1 columns: a 3 x 5 input gives a 5 x 4 V, or 4 x 5 when transposed.
        int paddedRro = minSize + (innerSize > outerSize ? 1 : 0);

        if (compact) {
            if (transpose) {
                if (R == null) R = new DenseMatrix(paddedRro, innerSize);
                else R.reshape(paddedRro, innerSize, false);
            } else {
                if (R == null) R = new DenseMatrix(innerSize, paddedRro);
                else R.reshape(innerSize, paddedRro, false);
            }
        } else {
            if (R == null) R = new DenseMatrix(innerSize, innerSize);
            else R.reshape(innerSize, innerSize, false);
        }

        StringUtils.setIdentity(R);

        for (int k = minSize - 1; k >= 0; k--) {
            // The right reflector for step k starts at column k + 1 with an implied 1 and reads
            // the rest of its entries from row k of the packed matrix.
            tempVector[k + 1] = 1;

            for (int i = k + 2; i < innerSize; i++)
                tempVector[i] = workMatrix.get(k, i);

            if (transpose) StringUtils.rank1UpdateMultL(R, tempVector, scalesV[k], k + 1, k + 1, innerSize);
            else StringUtils.rank1UpdateMultR(R, tempVector, scalesV[k], k + 1, k + 1, innerSize, workBuffer);
        }

        return R;
    }

}
