package com.zennetia.android.sdk.octus.decode;

/**
 * Object that holds line information
 */
public class LineDisplay
{
	/**
	 * Lower x bound, defaults to 0
	 */
	public double minX = 0;

	/**
	 * Upper x bound, defaults to 1
	 */
	public double maxX = 1;
	
	/**
	 * Lower y bound, defaults to 0
	 */
	public double minY = 0;
	
	/**
	 * Upper y bound, defaults to 1
	 */
	public double maxY = 1;
}
