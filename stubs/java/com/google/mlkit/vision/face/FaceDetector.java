// Part of the stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served at
// the versions tried). Face detection is on-device ML that is not rebuilt: process() completes with no faces. It is
// an optional module to Play services' module installer, as the real client is.
package com.google.mlkit.vision.face;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public class FaceDetector implements OptionalModuleApi, Closeable {

    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.forResult(Collections.<Face>emptyList());
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[0];
    }

    @Override
    public void close() {
    }
}
