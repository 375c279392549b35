/*
 * Holds a float matrix in compressed row form: row r's non-zero entries sit at positions
 * rowStart[r] up to rowStart[r+1] - 1 of values and columns. get checks bounds, then searches that
 * range linearly and returns 0 when the column is absent.
 */
package com.zennetia.android.sdk.octus.decode;

/**
 * Sparse float matrix storing its non-zero values with start offsets and column indices.
 */
public class SparseMatrix implements Matrix3, Dimensioned {

	public float[] values;
	public int nonZeroLength;
	public int[] columns;
	/**
	 * Needs height + 1 entries, since findIndex reads rowStart[row + 1].
	 */
	public int[] rowStart;
	public int width;
	public int height;

	@Override
	public int height() {
		return height;
	}

	@Override
	public int width() {
		return width;
	}

	public int findIndex( int col , int row ) {
		int start = rowStart[row];
		int end = rowStart[row+1];

		for( int i = start; i < end; i++ ) {
			if( columns[i] == col ) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public int nonZeroCount() {
		return nonZeroLength;
	}

	@Override
	public StorageType getType() {
		return StorageType.FSCC;
	}


	@Override
	public float get(int col, int row) {
		if(col < 0|| col >= width || row < 0 || row >= height) {
			throw new IllegalArgumentException("Outside of matrix bounds");
		}

		int index = findIndex(col,row);
		if( index >= 0 )
			return values[index];
		else
			return 0;
	}
}
