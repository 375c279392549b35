// Part of the stand-in for Play services Mobile Vision (play-services-vision, not served at the
// versions tried). A camera or bitmap frame: its size and its luminance (grayscale) plane.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Frame {
    private final Bitmap bitmap;
    private final Metadata metadata;

    private Frame(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.metadata = new Metadata(bitmap.getWidth(), bitmap.getHeight());
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The Y (luminance) plane, one byte a pixel, row by row. */
    public ByteBuffer getGrayscaleImageData() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] y = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            y[i] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
        }
        return ByteBuffer.wrap(y);
    }

    public static class Metadata {
        private final int width;
        private final int height;

        Metadata(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return "Metadata{" + width + "x" + height + "}";
        }
    }

    public static class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            return new Frame(bitmap);
        }
    }
}
