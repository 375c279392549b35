/*
 * Static helpers for the legacy android.hardware.Camera API. Two of them open the first camera
 * whose info reports back or front facing. The third picks the supported preview size whose aspect
 * ratio best matches a requested view.
 */
package com.zennetia.android.sdk.vidus.camera;

import android.hardware.Camera;

import androidx.annotation.Keep;

import java.util.List;

public class CameraHelper {
    @Keep
    public static Camera getDefaultBackFacingCameraInstance() {
        Camera c = null;
        // Scans camera ids in order and opens the first back-facing one; it returns null when the
        // device has none, so callers must check, and Camera.open throws a RuntimeException if
        // that camera is already in use.
        int camerasNumber = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < camerasNumber; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                c = Camera.open(i);
                return c; // returns a back facing camera if found
            }
        }

        return null;
    }

    @Keep
    public static Camera getDefaultFrontFacingCameraInstance() {
        Camera c = null;
        // Same scan as the back-facing helper, matching CAMERA_FACING_FRONT instead; returns null
        // when no front camera exists.
        int camerasNumber = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < camerasNumber; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                c = Camera.open(i);
                return c; // returns a front facing camera if found
            }
        }

        return null;
    }

    /**
     * Throwing here prevents instantiation; every member is static.
     */
    public CameraHelper() {
        throw null;
    }

    @Keep
    public static Camera.Size getCustomOptimalPreviewSize(List<Camera.Size> supportedPreviewSizes,
                                                          int width, int height) {
        // The target is height/width while sizes are compared as width/height, so a portrait
        // 1080x1920 view gives 1.778 and best matches a landscape 1920x1080 preview size.
        double targetRatio = ((double) height) / width;

        // The search is seeded with the first entry, so an empty list throws
        // IndexOutOfBoundsException, and the strict > below keeps the earliest of equally close
        // sizes.
        double minDiff = Math.abs(targetRatio - (double) supportedPreviewSizes.get(0).width / supportedPreviewSizes.get(0).height);

        Camera.Size optimalSize = supportedPreviewSizes.get(0);

        // Pick the size whose aspect ratio is closest to the target ratio
        for (Camera.Size size : supportedPreviewSizes) {
            double ratio = (double) size.width / size.height;
            double diff = targetRatio - ratio;
            if (minDiff > Math.abs(diff)) {
                minDiff = Math.abs(diff);
                optimalSize = size;
            }
        }

        int optimalWidth = optimalSize.width;
        return optimalSize;
    }
}
