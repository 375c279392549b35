// Stand-in for com.zennetia.android.sdk.octus.decode.DenseMatrix: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public class DenseMatrix extends Matrix2 {
    public double[] data;
    public int numCols;
    public int numRows;

    public DenseMatrix(int size) {
        this(size, size);
    }

    public DenseMatrix(int numRows, int numCols) {
        reshape(numRows, numCols, false);
    }

    public double get(int row, int col) {
        if (row < 0 || row >= numRows || col < 0 || col >= numCols)
            throw new IllegalArgumentException("Outside of matrix bounds");
        return data[row * numCols + col];
    }

    public double unsafeGet(int row, int col) {
        return data[row * numCols + col];
    }

    public void reshape(int numRows, int numCols, boolean saveValues) {
        if (data == null || data.length < numRows * numCols) {
            double[] grown = new double[numRows * numCols];
            if (saveValues && data != null) System.arraycopy(data, 0, grown, 0, data.length);
            data = grown;
        }
        this.numRows = numRows;
        this.numCols = numCols;
    }
}
