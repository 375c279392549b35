package com.zennetia.android.sdk.octus.decode;

/**
 * Configurable object that can be copied and that maps 2D points.
 */
public interface Transformable<T extends ImageDescriptor<T>> extends Configurable<T> {

	/**
	 * Creates a copy of this instance.
	 */
	public Transformable<T> copy();

	/**
	 * Applies the transformation to the input point and stores the results in the output.
	 *
	 * @param origX X-coordinate of the input point.
	 * @param origY Y-coordinate of the input point.
	 * @param output (Output) Output transformed x and y coordinates.
	 */
	public void transform(float origX, float origY, float[] output);
}
