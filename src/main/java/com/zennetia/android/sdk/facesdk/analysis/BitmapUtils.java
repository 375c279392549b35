/*
 * Static helpers for camera-frame conversion, bitmap geometry and RenderScript pixel statistics.
 * yuvToBitmap turns an NV21 frame into a Bitmap through a JPEG encode and decode. flipHorizontal,
 * cropRegion and scaleRect handle mirroring, cropping and rectangle scaling. edgeFilter and the
 * three statistic methods wrap RenderScript. Each statistic method creates allocations and runs a
 * custom script in a fixed reset, accumulate, compute order. It then copies out single values and
 * destroys the script and its allocations. The RenderScript context stays with the caller.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicConvolve3x3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

public class BitmapUtils {

    /**
     * Returns the single int VarianceScript writes after accumulating over bmp with threshold
     * passed through setMean. The calls run reset, setMean, accumulate, then computeVariance.
     */
    public static int thresholdCount(RenderScript rs, final Bitmap bmp, final int threshold) {

        //Create allocation from Bitmap
        Allocation allocationA = Allocation.createFromBitmap(rs, bmp, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT | Allocation.USAGE_GRAPHICS_TEXTURE | Allocation.USAGE_SHARED);

        // One-element I32 allocation that receives the script's result.
        Allocation allocationSum = Allocation.createSized(rs, Element.I32(rs), 1);

        //Create script
        VarianceScript vScript = new VarianceScript(rs);

        vScript.reset();
        //Set the mean value to filter with
        vScript.setMean(threshold);

        //Invoke the kernel
        vScript.accumulate(allocationA);

        vScript.computeVariance(allocationSum);

        int[] values = new int[1];
        allocationSum.copyTo(values);

        // Only the script and allocations made here are destroyed; rs stays open for the caller.
        vScript.destroy();
        allocationA.destroy();
        allocationSum.destroy();

        return values[0];
    }

    /**
     * The -1 x scale mirrors the image. createBitmap with a matrix shifts the result back to the
     * origin, so the output has the input's size. The true flag enables filtering.
     */
    public static Bitmap flipHorizontal(final Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap dst = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        return dst;
    }


    /**
     * Region 3 on a 100x100 bitmap: w = h = (int)(100/1.8) = 55 and the start is 50 - 27 = 23,
     * giving a 27x27 crop from (23,23) that ends at the centre. With an odd width, regions 1 and 2
     * drop one column; for width 101 they cover columns 50..99 and 0..49. Any other region returns
     * the same bitmap instance.
     */
    public static Bitmap cropRegion(final Bitmap bmp, final int region) {


        switch (region) {
            case 1: {
                //crop right half
                return Bitmap.createBitmap(bmp, bmp.getWidth() / 2, 0, bmp.getWidth() / 2, bmp.getHeight());
            }
            case 2: {
                //crop left half
                return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth() / 2, bmp.getHeight());
            }
            case 3:{
                //crop the area above and left of the centre
                int startPointX = bmp.getWidth()/2;
                int startPointY = bmp.getHeight()/2;
                final float scalePercentage = 1.8f;
                final int w = (int)(bmp.getWidth() /scalePercentage );
                final int h = (int) (bmp.getHeight() /scalePercentage );
                int cropStartPointX = startPointX - w / 2;
                int cropStartPointY = startPointY - h / 2;
                return      Bitmap.createBitmap(bmp, cropStartPointX, cropStartPointY, w / 2, h / 2);


            }
            default:
                return bmp;

        }
    }


    /**
     * Returns a new bitmap of the same size and config. The U8_4 element means a four-channel,
     * 8-bit bitmap is expected. The kernel's weights sum to zero, so uniform areas come out dark
     * and sharp changes bright.
     */
    public static Bitmap edgeFilter(RenderScript rs, final Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpEdge = Bitmap.createBitmap(width,height,bmpOriginal.getConfig());

        Allocation in = Allocation.createFromBitmap(rs,bmpOriginal);
        Allocation out = Allocation.createFromBitmap(rs,bmpEdge);

        ScriptIntrinsicConvolve3x3 script = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));

        script.setInput(in);
        float coefficients[] = new float[] {-1f,-1f,-1f,
                -1f,8f,-1f,
                -1f,-1f,-1f};
        script.setCoefficients(coefficients);
        script.forEach(out);

        out.copyTo(bmpEdge);

        script.destroy();
        in.destroy();
        out.destroy();


        return bmpEdge;
    }

    /**
     * Moves the rectangle's centre to the origin, scales about (px, py) and moves it back; with px
     * = py = 0 this scales about the centre. original itself is overwritten by mapRect. Example:
     * (100,100,200,300) with sx 1.2 and sy 1 becomes (90,100,210,300). Corners are truncated
     * toward zero by the int casts.
     */
    public static Rect scaleRect(RectF original, float sx, float sy, float px, float py) {
        Matrix rp = new Matrix();
        rp.postTranslate(-original.centerX(), -original.centerY());
        rp.postScale(sx, sy, px, py);
        rp.postTranslate(original.centerX(), original.centerY());
        rp.mapRect(original);
        return new Rect((int)original.left, (int)original.top,(int)original.right, (int)original.bottom);
    }


    /**
     * The frame buffer must be array-backed NV21, since ByteBuffer.array throws otherwise. The
     * frame is encoded as JPEG at quality 100 and decoded back. Rotation by frame.rotation degrees
     * happens only when isFront is true; otherwise the decoded image comes back unrotated.
     */
    public static Bitmap yuvToBitmap(CameraFrame cameraFrame, boolean isFront) {

        final int previewWidth = cameraFrame.width;
        final int previewHeight = cameraFrame.height;
        final int degrees = cameraFrame.rotation;
        byte[] nv21Data = cameraFrame.data.array();
        YuvImage yuvImage = new YuvImage(nv21Data, ImageFormat.NV21, previewWidth, previewHeight, null);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, previewWidth, previewHeight), 100,
                byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        Bitmap original = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        Objects.toString(original.getConfig());

        // Closing a ByteArrayOutputStream has no effect, so the catch only logs.
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (isFront) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            // For 90 or 270 degrees the returned bitmap's width and height are swapped.
            Bitmap bmp = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);
            return bmp;
        } else {
            return original;
        }
    }

    /**
     * Returns two floats: index 0 from computeMean and index 1 from computeVariance, both run
     * after one accumulate pass. accumulate also writes a per-pixel output that is copied into
     * outBitmap.
     */
    public static float[] meanAndVariance(RenderScript rs, final Bitmap bmp) {

        Bitmap outBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        //Create out val
        float[] out = new float[1];
        float[] variance = new float[1];

        //Create script for later
        ReductionScript vScript = new ReductionScript(rs);

        //Create allocation
        Allocation allocationA = Allocation.createFromBitmap(rs, bmp, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT | Allocation.USAGE_GRAPHICS_TEXTURE | Allocation.USAGE_SHARED);
        Allocation outAllocation = Allocation.createFromBitmap(rs, outBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT | Allocation.USAGE_SHARED);
        // Single-element F32 allocations, one per returned statistic.
        Allocation allocationMean = Allocation.createSized(rs, Element.F32(rs), 1);
        Allocation allocationSum = Allocation.createSized(rs, Element.F32(rs), 1);


        float[] results = new float[2];

        vScript.reset();

        vScript.accumulate(allocationA, outAllocation);

        vScript.computeMean(allocationMean);

        vScript.computeVariance(allocationSum);

        outAllocation.copyTo(outBitmap);

        allocationMean.copyTo(out);
        allocationSum.copyTo(variance);

        results[0] = out[0];
        results[1] = variance[0];

        vScript.destroy();
        allocationA.destroy();
        outAllocation.destroy();
        allocationMean.destroy();
        allocationSum.destroy();
        return results;
    }

    /**
     * Same create, reset, accumulate, compute and destroy pattern, using MeanScript; returns the
     * int computeMean writes.
     */
    public static int countPixels(RenderScript rs, final Bitmap bmp) {

        //Create allocation from Bitmap
        Allocation allocationA = Allocation.createFromBitmap(rs, bmp, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT | Allocation.USAGE_GRAPHICS_TEXTURE | Allocation.USAGE_SHARED);

        Allocation allocationSum = Allocation.createSized(rs, Element.I32(rs), 1);

        //Create script
        MeanScript vScript = new MeanScript(rs);

        vScript.reset();

        //Invoke the kernel
        vScript.accumulate(allocationA);

        vScript.computeMean(allocationSum);

        int[] values = new int[1];
        allocationSum.copyTo(values);

        vScript.destroy();
        allocationA.destroy();
        allocationSum.destroy();

        return values[0];
    }
}
