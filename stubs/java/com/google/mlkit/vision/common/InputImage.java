// Part of the stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served at
// the versions tried). An image handed to a detector.
package com.google.mlkit.vision.common;

import java.nio.ByteBuffer;

public class InputImage {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;
    private final int rotationDegrees;
    private final int format;

    private InputImage(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.format = format;
    }

    public static InputImage fromByteBuffer(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        return new InputImage(buffer, width, height, rotationDegrees, format);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
