package com.zennetia.android.sdk.octus.decode;

import java.text.DecimalFormat;

/**
 * A 2D point with double coordinates.
 */
public class Point2D extends PointBase<Point2D> {

	public Point2D() {
	}

	public Point2D(double x, double y) {
		set(x,y);
	}

	/**
	 * Copies the location from a different point into this one
	 */
	public void copyFrom( Point2D pt ) {
		this.x = pt.x;
		this.y = pt.y;
	}

	@Override
	public String toString() {
		DecimalFormat format = new DecimalFormat("#");

		return "P( "+ NumberFormatUtil.format(x,format,true,11,4)+
				" "+NumberFormatUtil.format(y,format,true,11,4)+" )";
	}
}
