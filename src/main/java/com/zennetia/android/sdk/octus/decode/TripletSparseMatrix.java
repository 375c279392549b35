package com.zennetia.android.sdk.octus.decode;

/**
 * Simple triplet sparse matrix implementation. Backing data consists of an
 * interleaved row/column index array and a value array.
 */
public class TripletSparseMatrix implements ReadableMatrix, Dimensioned
{
	public IndexBuffer indices = new IndexBuffer();
	public ValueBuffer values = new ValueBuffer();

	public int rows, columns;
	public int entryCount;

	@Override
	public int getSize()
	{
		return entryCount;
	}

	@Override
	public int getColumns()
	{
		return columns;
	}


	@Override
	public double get(int r, int c)
	{
		if (r < 0 || r >= rows || c < 0 || c >= columns)
		{
			throw new IllegalArgumentException("Outside of matrix bounds");
		}
		return getValue(r, c);
	}

	public int findIndex(int r, int c)
	{
		// Linear scan over the filled entries only, so each lookup costs time proportional to
		// entryCount.
		for (int i = 0, stop = entryCount * 2; i < stop; i += 2)
		{
			int r2 = indices.data[i];
			int c2 = indices.data[i + 1];
			if (r2 == r && c2 == c)
			{
				// Index pairs are stored two ints per entry
				return i / 2;
			}
		}
		return -1;
	}

	/**
	 * Get the cell value but does not check bounds (can avoid an exception)
	 *
	 * @param r row
	 * @param c column
	 **/
	public double getValue(int r, int c)
	{
		int idx = findIndex(r, c);
		if (idx < 0)
		{
			// Cells with no stored entry read as zero.
			return 0.0d;
		}

		return values.data[idx];
	}

	@Override
	public MatrixType getType()
	{
		return MatrixType.DTRIPLET;
	}

	@Override
	public int getRows()
	{
		return rows;
	}


	@Override
	public void set(int r, int c, double v)
	{
		if (r < 0 || r >= rows || c < 0 || c >= columns)
		{
			throw new IllegalArgumentException("Outside of matrix bounds");
		}
		insert(r, c, v);
	}

	/**
	 * Inserts a value, or updates it if the cell already has an entry
	 *
	 * @param r     row
	 * @param c     column
	 * @param value value
	 */
	public void insert(int r, int c, double value)
	{
		int idx = findIndex(r, c);
		if (idx >= 0)
		{
			// Exists, so update
			values.data[idx] = value;
			return;
		}

		// Grows the capacity by entryCount + 10 each time. For example, from 0 to 10, then 10 to
		// 30; the index array grows by twice as many ints.
		if (entryCount == values.data.length)
		{
			// Resize
			int growthSize = entryCount + 10;
			int newSize = values.data.length + growthSize;
			double[] newValues = new double[newSize];
			System.arraycopy(values.data, 0, newValues, 0, values.data.length);
			values.data = newValues;
			int[] newIndices = new int[indices.data.length + growthSize * 2];
			System.arraycopy(indices.data, 0, newIndices, 0, indices.data.length);
			indices.data = newIndices;
		}
		values.data[entryCount] = value;
		// Row and column for entry n sit at positions 2n and 2n + 1.
		indices.data[entryCount * 2] = r;
		indices.data[entryCount * 2 + 1] = c;
		entryCount++;
	}
}
