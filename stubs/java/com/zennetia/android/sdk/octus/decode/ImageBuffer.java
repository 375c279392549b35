// Stand-in for com.zennetia.android.sdk.octus.decode.ImageBuffer: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public abstract class ImageBuffer<T extends ImageBuffer<T>> extends ImageBase<T> {
    public int numBands;
    public int stride;

    public ImageBuffer() {}

    public ImageBuffer(int width, int height, int numBands) {
        this.width = width;
        this.height = height;
        this.numBands = numBands;
        this.stride = width * numBands;
        imageType.numBands = numBands;
    }
}
