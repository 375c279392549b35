// Stand-in for com.scanlibrary.ScanActivity (the ScanLibrary document scanner, not served), used
// here only for its image operations, each done in plain Java on the bitmap's pixels: a sharpness
// score (variance of the Laplacian), a glare share, a contrast stretch ("magic colour"), and crops.
package com.scanlibrary;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ScanActivity {

    private static int[] luminance(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            px[i] = (299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000;
        }
        return px;
    }

    /** Sharpness: the variance of the 4-neighbour Laplacian of the grey image (0 for a flat image). */
    public int getQualityBitmapValue(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w < 3 || h < 3) {
            return 0;
        }
        int[] y = luminance(bitmap);
        double sum = 0;
        double sumSq = 0;
        int n = 0;
        for (int r = 1; r < h - 1; r++) {
            for (int c = 1; c < w - 1; c++) {
                int i = r * w + c;
                int lap = y[i - 1] + y[i + 1] + y[i - w] + y[i + w] - 4 * y[i];
                sum += lap;
                sumSq += (double) lap * lap;
                n++;
            }
        }
        double mean = sum / n;
        return (int) Math.round(sumSq / n - mean * mean);
    }

    /** Glare: the percentage of pixels that are nearly white. */
    public int getGlareDetectedVar(Bitmap bitmap) {
        int[] y = luminance(bitmap);
        int bright = 0;
        for (int v : y) {
            if (v >= 250) {
                bright++;
            }
        }
        return y.length == 0 ? 0 : bright * 100 / y.length;
    }

    /** Contrast stretch for text: each channel becomes 1.9 x value - 80, clamped to 0..255. */
    public Bitmap getMagicColorBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            px[i] = (p & 0xff000000) | (stretch((p >> 16) & 0xff) << 16) | (stretch((p >> 8) & 0xff) << 8) | stretch(p & 0xff);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int stretch(int v) {
        return Math.max(0, Math.min(255, (int) (1.9 * v - 80)));
    }

    /** The document cut from its background: the bounding box of the pixels darker than the border. */
    public Bitmap getImageWithoutBackground(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] y = luminance(bitmap);
        int border = (y[0] + y[w - 1] + y[(h - 1) * w] + y[h * w - 1]) / 4;
        int left = w, top = h, right = -1, bottom = -1;
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                if (Math.abs(y[r * w + c] - border) > 40) {
                    left = Math.min(left, c);
                    right = Math.max(right, c);
                    top = Math.min(top, r);
                    bottom = Math.max(bottom, r);
                }
            }
        }
        if (right < left || bottom < top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /** The centred square of the image. */
    public Bitmap getSquareImage(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    /** A card held upright (taller than wide) turned to lie landscape. */
    public Bitmap getScanVerticalID(Bitmap bitmap) {
        if (bitmap.getHeight() <= bitmap.getWidth()) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** The machine readable zone: the bottom quarter of a passport or ID card, with the whole image. */
    public MrzImages getMRZBitmap(Bitmap bitmap) {
        int h = bitmap.getHeight();
        int top = h * 3 / 4;
        return new MrzImages(Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), h - top), bitmap);
    }

    /** The PDF417 barcode area; the barcode reader searches the whole image, so it is passed as is. */
    public Bitmap getBarcodePDF417Bitmap(Bitmap bitmap) {
        return bitmap;
    }
}
