// Stand-in for com.zennetia.android.sdk.octus.decode.ImageWriter: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public class ImageWriter<T> {
    public FloatImage image;

    public void setImage(ImageDescriptor image) {
        this.image = (FloatImage) image;
    }

    public void setPixel(int index, float[] pixel) {
        System.arraycopy(pixel, 0, image.data, index, image.numBands);
    }
}
