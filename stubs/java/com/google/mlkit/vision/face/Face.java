// Part of the stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served at
// the versions tried). A face found in an image.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class Face {
    private final Rect boundingBox;
    private final List<FaceLandmark> landmarks = new ArrayList<>();
    private Float leftEyeOpenProbability;
    private Float rightEyeOpenProbability;
    private Float smilingProbability;
    private float headEulerAngleY;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public List<FaceLandmark> getAllLandmarks() {
        return landmarks;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }
}
