// Stand-in for com.zennetia.android.sdk.octus.decode.InterpolatorBase: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public abstract class InterpolatorBase implements Transformable<FloatImage>, ImageInterpolator {
    public ImageSampler border;
    public FloatImage image;
    public int stride;
    public int width;
    public int height;

    public void setImage(FloatImage image) {
        if (border != null) border.image = image;
        this.image = image;
        this.stride = image.stride;
        this.width = image.width;
        this.height = image.height;
    }
}
