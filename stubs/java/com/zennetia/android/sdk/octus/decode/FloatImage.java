// Stand-in for com.zennetia.android.sdk.octus.decode.FloatImage: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public class FloatImage extends ImageBuffer<FloatImage> {
    public float[] data = new float[0];

    public FloatImage() {}

    public FloatImage(int width, int height, int numBands) {
        super(width, height, numBands);
        data = new float[stride * height];
    }

    public void get(int x, int y, float[] pixel) {
        System.arraycopy(data, y * stride + x * numBands, pixel, 0, numBands);
    }
}
