// Part of the stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served at
// the versions tried). Makes face detectors.
package com.google.mlkit.vision.face;

public class FaceDetection {

    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new FaceDetector();
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector();
    }
}
