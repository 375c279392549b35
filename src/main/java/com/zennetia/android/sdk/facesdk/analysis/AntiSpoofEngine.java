/*
 * Decides whether a face is real by running two TensorFlow Lite classifiers on two crops of the
 * same face and combining their results. create memory-maps both model files from a folder under
 * the files directory and allocates direct, native-order buffers. Every predict call reuses those
 * buffers. predict cuts a 2.7x and a 4.0x centred crop around the face rectangle, resizes each to
 * 80x80 and writes its pixels as float planes in blue, green, red order. It runs each model,
 * applies softmax to each model's three outputs and averages the two probability arrays. The
 * result is the winning class index plus the averaged probability of class 1.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Objects;

import org.tensorflow.lite.Interpreter;

public final class AntiSpoofEngine {

    /**
     * The last two values equal the three output scores and the 80-pixel input side used below;
     * create loads the model files under the first two.
     */
    public final static ModelSpec defaultSpec = new ModelSpec(305434043, -1238344183, 3
            , 80);
    /**
     * When true, predict writes both 80x80 crops out as PNGs through ImageUtils.saveBitmapAsPng.
     */
    public boolean saveDebugImages;
    public ModelSpec spec;
    /**
     * Three-element scratch array filled with one model's raw outputs at a time; after predict it
     * holds the second model's values.
     */
    public float[] scores;
    /**
     * Runs on the 2.7x crop; secondInterpreter runs on the 4.0x crop.
     */
    public Interpreter interpreter;
    public Interpreter secondInterpreter;
    public ByteBuffer inputBuffer;
    public ByteBuffer secondInputBuffer;
    /**
     * Each colour plane holds 80*80 floats of 4 bytes, 25,600 bytes. The same three planes are
     * refilled for both crops.
     */
    public ByteBuffer redBuffer = ByteBuffer.allocateDirect(80 * 80 * 3 * 4);
    public ByteBuffer blueBuffer = ByteBuffer.allocateDirect(80 * 80 * 3 * 4);
    public ByteBuffer greenBuffer = ByteBuffer.allocateDirect(80 * 80 * 3 * 4);
    /**
     * Sized in create to 12 bytes, three floats, one per output class.
     */
    public ByteBuffer outputBuffer;
    public ByteBuffer secondOutputBuffer;

    public AntiSpoofEngine() {
    }

    /**
     * Maps the file named by the key's decimal text, for example "-1238344183", under
     * filesDir/forus_tmp. A missing file throws FileNotFoundException. The mapping stays valid
     * after the stream closes in the finally block, because a Java file mapping does not depend on
     * its channel.
     */
    public static ByteBuffer loadModelBuffer(int modelKey,
                                             File filesDir) throws IOException {
        File dir = new File(filesDir + File.separator + "forus_tmp");
        File f = new File(dir, String.valueOf(modelKey));
        FileInputStream inputStream = new FileInputStream(f);
        try {
            FileChannel fileChannel = inputStream.getChannel();
            long startOffset = 0;
            long declaredLength = f.length();
            MappedByteBuffer map = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset,
                    declaredLength);
            return map;
        } finally {
            inputStream.close();
        }
    }

    /**
     * inputWidth and inputHeight size both input buffers: 80x80 gives 80*3*80*4 = 76,800 bytes,
     * exactly the three plane buffers together, which the put chain in predict needs. Any failure
     * to load a model comes back wrapped in a RuntimeException.
     */
    public static AntiSpoofEngine create(File filesDir, int inputWidth, int inputHeight,
                                         final ModelSpec spec, boolean saveDebugImages) {
        AntiSpoofEngine engine = new AntiSpoofEngine();
        engine.saveDebugImages = saveDebugImages;
        engine.spec = spec;
        try {
            Interpreter.Options options = new Interpreter.Options();
            // The same options object, with four threads, is passed to both interpreters.
            options.setNumThreads(4);
            // the model files are stored under the first two keys of defaultSpec; ModelSpec keeps no
            // keys, so the spec passed in does not choose them
            final ByteBuffer modelBuffer = loadModelBuffer(305434043, filesDir);
            engine.interpreter = new Interpreter(modelBuffer, options);
            final ByteBuffer modelBuffer2 = loadModelBuffer(-1238344183, filesDir);
            engine.secondInterpreter = new Interpreter(modelBuffer2, options);
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        // Byte order must be set before any putFloat so the floats are laid out in the order the
        // interpreter reads.
        engine.redBuffer.order(ByteOrder.nativeOrder());
        engine.blueBuffer.order(ByteOrder.nativeOrder());
        engine.greenBuffer.order(ByteOrder.nativeOrder());
        engine.inputBuffer = ByteBuffer.allocateDirect(inputWidth * 3 * inputHeight * 4);
        engine.inputBuffer.order(ByteOrder.nativeOrder());
        engine.secondInputBuffer = ByteBuffer.allocateDirect(inputWidth * 3 * inputHeight * 4);
        engine.secondInputBuffer.order(ByteOrder.nativeOrder());
        engine.outputBuffer = ByteBuffer.allocateDirect(12);
        engine.outputBuffer.order(ByteOrder.nativeOrder());
        engine.secondOutputBuffer = ByteBuffer.allocateDirect(4 * 3);
        engine.secondOutputBuffer.order(ByteOrder.nativeOrder());
        engine.scores = new float[3];
        int inputLength = engine.inputBuffer.array().length;
        Arrays.toString(engine.interpreter.getInputTensor(0).shape());
        int outputLength = engine.outputBuffer.array().length;
        Arrays.toString(engine.interpreter.getOutputTensor(0).shape());
        Objects.toString(engine.interpreter.getOutputTensor(0).dataType());
        Objects.toString(engine.secondInterpreter.getOutputTensor(0).dataType());
        Objects.toString(engine.interpreter.getInputTensor(0).dataType());
        Objects.toString(engine.secondInterpreter.getInputTensor(0).dataType());
        Objects.toString(ByteOrder.nativeOrder());
        return engine;
    }

    /**
     * Returns (-1, -1.0) for an empty bitmap. The Context is used only to save debug images.
     */
    public Pair<Integer, Float> predict(Bitmap bitmap, Rect inputRect, Context c) {
        if (bitmap.getHeight() <= 0 || bitmap.getWidth() <= 0) {
            return Pair.create(-1, -1.0f);
        }

        //CROP 2.7
        final Rect scaledInputRect = ImageUtils.getCenteredCropRect(bitmap.getWidth(),
                bitmap.getHeight(), inputRect, 2.7f);
        final String s0 = scaledInputRect.toShortString();
        int width = scaledInputRect.width();
        int height = scaledInputRect.height();

        // Bitmap.createBitmap throws IllegalArgumentException for a rectangle reaching past the
        // bitmap, so this relies on the rectangle from getCenteredCropRect lying inside it.
        Bitmap croppedBmp = Bitmap.createBitmap(bitmap, scaledInputRect.left, scaledInputRect.top,
                scaledInputRect.width(), scaledInputRect.height());
        // Nearest-neighbour resize straight to 80x80; the crop's aspect ratio is not kept.
        final Bitmap scaledResizedBitmap = Bitmap.createScaledBitmap(croppedBmp, 80,
                80, false);

        if (saveDebugImages) {
            ImageUtils.saveBitmapAsPng(scaledResizedBitmap, c, "scaledResizedBitmap_2_7");
        }

        int[] pixelArray = new int[80 * 80];
        scaledResizedBitmap.getPixels(pixelArray, 0, scaledResizedBitmap.getWidth(), 0, 0,
                scaledResizedBitmap.getWidth(), scaledResizedBitmap.getHeight());
        int pixnum = 0;
        // Resets the write position to 0 so the three planes fill the input from its start.
        this.inputBuffer.rewind();
        this.redBuffer.clear();
        this.blueBuffer.clear();
        this.greenBuffer.clear();

        // split the pixels into blue, green and red planes
        while (pixnum < 80 * 80) {
            final int pixel = pixelArray[pixnum];
            // Alpha is dropped and values stay in 0..255. For pixel 0xFF336699, blue is 153, green
            // 102 and red 51.
            blueBuffer.putFloat(pixel & 0xFF);
            greenBuffer.putFloat((pixel >> 8) & 0xFF);
            redBuffer.putFloat((pixel >> 16) & 0xFF);
            pixnum++;
        }
        // flip sets limit 25,600 and position 0, so each plane copies only what was written.
        blueBuffer.flip();
        greenBuffer.flip();
        redBuffer.flip();
        // Planes are concatenated whole (all blue, then all green, then all red). The final flip
        // leaves position 0 and limit 76,800 for the interpreter.
        inputBuffer.put(blueBuffer).put(greenBuffer).put(redBuffer).flip();

        //CROP 4.0
        final Rect scaledInputRect2 = ImageUtils.getCenteredCropRect(bitmap.getWidth(),
                bitmap.getHeight(), inputRect, 4.0f);
        final String s1 = scaledInputRect2.toShortString();
        int width2 = scaledInputRect2.width();
        int height2 = scaledInputRect2.height();

        Bitmap croppedBmp2 = Bitmap.createBitmap(bitmap, scaledInputRect2.left,
                scaledInputRect2.top, scaledInputRect2.width(), scaledInputRect2.height());
        final Bitmap scaledResizedBitmap2 = Bitmap.createScaledBitmap(croppedBmp2, 80,
                80, false);

        if (saveDebugImages) {
            ImageUtils.saveBitmapAsPng(scaledResizedBitmap2, c, "scaledResizedBitmap_4_0");
        }

        int[] pixelArray2 = new int[80 * 80];
        scaledResizedBitmap2.getPixels(pixelArray2, 0, scaledResizedBitmap2.getWidth(), 0, 0,
                scaledResizedBitmap2.getWidth(), scaledResizedBitmap2.getHeight());
        int pixnum2 = 0;
        // The plane buffers can be cleared and reused here because the first crop's data was
        // already copied into inputBuffer.
        this.secondInputBuffer.rewind();
        this.redBuffer.clear();
        this.blueBuffer.clear();
        this.greenBuffer.clear();
        while (pixnum2 < 80 * 80) {
            final int pixel = pixelArray2[pixnum2];
            blueBuffer.putFloat(pixel & 0xFF);
            greenBuffer.putFloat((pixel >> 8) & 0xFF);
            redBuffer.putFloat((pixel >> 16) & 0xFF);
            pixnum2++;
        }
        blueBuffer.flip();
        greenBuffer.flip();
        redBuffer.flip();
        secondInputBuffer.put(blueBuffer).put(greenBuffer).put(redBuffer).flip();
        long time1 = System.currentTimeMillis();
        // Rewinding makes the interpreter write its three floats from offset 0.
        interpreter.run(inputBuffer, outputBuffer.rewind());
        long time2 = System.currentTimeMillis();
        secondInterpreter.run(secondInputBuffer, secondOutputBuffer.rewind());
        long time3 = System.currentTimeMillis();
        // flip returns to 0 and caps the limit at the current position, so the reads below depend
        // on the interpreter having left the position after the bytes it wrote.
        this.outputBuffer.flip();
        for (int i = 0; i < scores.length; i++) {
            this.scores[i] = this.outputBuffer.getFloat();
        }
        // The softmax of the first model is taken before scores is overwritten by the second
        // model's outputs.
        double[] probabilities1 = ImageUtils.softmax(scores);
        this.secondOutputBuffer.flip();
        for (int i = 0; i < scores.length; i++) {
            this.scores[i] = this.secondOutputBuffer.getFloat();
        }
        double[] probabilities2 = ImageUtils.softmax(scores);
        // average the probabilities of both models
        double[] avgTemp = new double[probabilities1.length];
        for (int i = 0; i < avgTemp.length; i++) {
            // Example: [0.2, 0.7, 0.1] and [0.4, 0.5, 0.1] average to [0.3, 0.6, 0.1].
            avgTemp[i] = (probabilities1[i] + probabilities2[i]) / 2.0;
        }
        Arrays.toString(avgTemp);

        // Strict greater-than keeps the lowest index on a tie. The example above picks index 1.
        double max = avgTemp[0];
        int maxIndex = 0;
        for (int i = 0; i < avgTemp.length; i++) {
            if (avgTemp[i] > max) {
                maxIndex = i;
                max = avgTemp[i];
            }
        }

        // The second value is always class 1's averaged probability, whichever class wins: the
        // example returns (1, 0.6), and a class-0 win would still report class 1's value.
        return Pair.create(maxIndex, (float) avgTemp[1]);
    }

}
