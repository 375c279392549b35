// Stand-in for com.zennetia.android.sdk.octus.decode.ImageOperation: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public class ImageOperation {
    public Configurable interpolator;
    public ImageDescriptor input;
    public ImageDescriptor output;
    public PointTransform transform;
    public int width;
    public int height;

    public ImageOperation(Configurable interpolator) {
        this.interpolator = interpolator;
    }

    public void processAll() {}

    public void processPixels() {}

    public void setImages(ImageDescriptor input, ImageDescriptor output) {
        this.input = input;
        this.output = output;
    }
}
