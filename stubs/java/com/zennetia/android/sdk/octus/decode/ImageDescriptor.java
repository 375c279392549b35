// Stand-in for com.zennetia.android.sdk.octus.decode.ImageDescriptor: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public abstract class ImageDescriptor<T extends ImageDescriptor<T>> {
    public int width;
    public int height;
    public ImageType imageType = new ImageType();

    public boolean isInBounds(int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < height;
    }

    public static class ImageType {
        public int numBands;
    }
}
