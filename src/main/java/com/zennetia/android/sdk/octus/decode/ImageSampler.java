package com.zennetia.android.sdk.octus.decode;

/**
 * <p>
 * Reads pixels of a {@link FloatImage}; pixels outside the image are computed by {@link #compute(int, int, float[])}.
 * </p>
 */
public abstract class ImageSampler extends ImageSource<FloatImage> {

    /**
     * Coordinates inside the image are read directly; others go to compute.
     */
    public void fetch(int x, int y, float value[]) {
        if( image.isInBounds(x,y) ) {
            image.get(x,y,value);
        } else {
            compute(x, y, value);
        }
    }

    public abstract void compute(int x, int y, float[] pixel);
}
