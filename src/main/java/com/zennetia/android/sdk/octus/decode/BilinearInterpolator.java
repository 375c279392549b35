/*
 * Samples a multi-band float image at fractional coordinates by weighting the four surrounding
 * pixels. Interior points read the packed data array directly. Points near or past the edge are
 * fetched through the border sampler into four per-band scratch arrays. setInput must bind an
 * image before interpolate is called, and that image's band count must equal the one given to the
 * constructor.
 */
package com.zennetia.android.sdk.octus.decode;

/**
 * <p>
 * Bilinear interpolation of {@link FloatImage}.
 * </p>
 */
public class BilinearInterpolator extends InterpolatorBase {
    /**
     * Scratch buffers for the four corner samples on the edge path, one slot per band, reused so
     * edge calls allocate nothing.
     */
    public float corner00[];
    public float corner10[];
    public float corner11[];
    public float corner01[];

    public BilinearInterpolator(int bands) {
        corner00 = new float[bands];
        corner10 = new float[bands];
        corner11 = new float[bands];
        corner01 = new float[bands];
    }

    @Override
    public Transformable<FloatImage> copy() {
        BilinearInterpolator ret = new BilinearInterpolator(this.corner00.length);
        // The copy shares this instance's border sampler but has no image bound, so it needs
        // setInput before use.
        ret.border = border;
        return ret;
    }

    @Override
    public void interpolate(float x, float y, float[] pixel) {
        // samples whose neighbourhood leaves the image are read through the border sampler
        boolean onEdge = x < 0 || y < 0 || x > width - 2 || y > height - 2;

        // Here x0 + 1 and y0 + 1 stay inside the image, and since x and y are non-negative the int
        // cast equals floor.
        if( !onEdge ) {
            int x0 = (int)x;
            int y0 = (int)y;

            float fracX = x - x0;
            float fracY = y - y0;

            int bands = this.image.numBands;
            int idx = y0 * this.stride + x0 * bands;
            float data[] = this.image.data;

            // The weights sum to one; for x = 2.25, y = 3.5 they are 0.375, 0.125, 0.125 and
            // 0.375.
            float pa = (1f - fracX) * (1f - fracY);
            float pb = fracX * (1f - fracY);
            float pc = fracX * fracY;
            float pd = (1f - fracX) * fracY;

            for (int c = 0; c < bands; c++, idx += 1) {
                pixel[c] =
                        data[idx] * pa + data[idx + bands] * pb +
                        data[idx + bands + this.stride] * pc + data[idx + this.stride] * pd;
            }
        } else {
            // floor is used rather than a cast because for x = -0.5 the cast gives 0, while the
            // left neighbour is at -1.
            float ix = (float) Math.floor(x);
            float iy = (float) Math.floor(y);

            int x0 = (int) ix;
            int y0 = (int) iy;

            float fracX = x - ix;
            float fracY = y - iy;

            // fetch samples off the image
            ImageSampler sampler = border;
            sampler.fetch(x0, y0, corner00);
            sampler.fetch(x0 + 1, y0, corner10);
            sampler.fetch(x0 + 1, y0 + 1, corner11);
            sampler.fetch(x0, y0 + 1, corner01);

            int bands = image.numBands;

            // use bilinear interpolation to find the pixel value at a fractional position
            for (int c = 0; c < bands; c++) {
                pixel[c] = (1f - fracX) * (1f - fracY) * corner00[c] + (fracX) * (1f - fracY) * corner10[c] +
                        (fracX) * (fracY) * corner11[c] + (1f - fracX) * (fracY) * corner01[c];
            }
        }
    }

    @Override
    public void setInput(ImageDescriptor image) {
        FloatImage alt = (FloatImage)image;
        if( alt.imageType.numBands != corner00.length )
            throw new IllegalArgumentException("Number of bands doesn't match");

        setImage(alt);
    }
}
