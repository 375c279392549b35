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
	 * Samples the input at the given point and stores the results in the output.
	 *
	 * @param origX X-coordinate of the input point.
	 * @param origY Y-coordinate of the input point.
	 * @param output (Output) Output sampled values, one per band.
	 */
	public void interpolate(float origX, float origY, float[] output);
}
