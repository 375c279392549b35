/*
 * Fills an output image by mapping each output pixel through the inherited transform to an input
 * coordinate, interpolating the input there and handing the band values to the writer. setImages
 * must run first, because it binds the interpolator and the writer and sizes the shared pixel
 * buffer to the input's band count. processPixels skips samples that fall outside the input and
 * leaves those output pixels unchanged. processAll writes every pixel and leaves edge handling to
 * the interpolator.
 */
package com.zennetia.android.sdk.octus.decode;

/**
 * <p>Resamples one image and writes the sampled image to another image.</p>
 */
public class ResampleTransform<Input extends ImageBuffer<Input>,
        Output extends ImageBuffer<Output>> extends ImageOperation {
    public ImageWriter<Output> writer;

    /**
     * Reused for every pixel, and empty until setImages resizes it.
     */
    public float outBuffer[] = new float[0];

    public SampleCoordinate sample = new SampleCoordinate();


    public ResampleTransform(ImageWriter<Output> writer,
                             Transformable<Input> sampler ) {
        super(sampler);
        this.writer = writer;
    }


    // Writes only the output pixels whose sample point lies inside the input image
    @Override
    public void processPixels() {
        Input input = (Input) this.input;
        float minX = 0;
        float minY = 0;
        float maxX = input.width-1;
        float maxY = input.height-1;

        for (int y = 0; y < height; y++) {
            // indexOut starts at the row's offset and moves by the band count for each pixel.
            int indexOut = ((ImageBuffer) output).stride * y;
            for (int x = 0; x < this.width; x++, indexOut += ((ImageBuffer) output).numBands) {

                transform.compute(x, y, sample);

                // The bounds are inclusive: on a 640-wide input, x = 639.0 is written and 639.5 is
                // skipped.
                if( sample.x >= minX && sample.x <= maxX && sample.y >= minY && sample.y <= maxY ) {
                    ((Transformable<Input>) this.interpolator).interpolate(sample.x, sample.y, outBuffer);

                    writer.setPixel(indexOut, outBuffer);
                }
            }
        }
    }

    @Override
    public void processAll() {
        for (int y = 0; y < height; y++) {
            int indexOut = ((ImageBuffer) output).stride * y;
            for (int x = 0; x < this.width; x++, indexOut += ((ImageBuffer) output).numBands) {

                transform.compute(x, y, sample);
                ((Transformable<Input>) this.interpolator).interpolate(sample.x, sample.y, outBuffer);

                writer.setPixel(indexOut, outBuffer);
            }
        }
    }

    @Override
    public void setImages(ImageDescriptor input, ImageDescriptor output) {
        this.input = input;
        this.output = output;

        ((ImageInterpolator) this.interpolator).setInput(input);

        if( outBuffer.length != input.imageType.numBands ) {
            outBuffer = new float[input.imageType.numBands];
        }

        ((ImageWriter) writer).setImage((ImageBase) output);
    }
}
