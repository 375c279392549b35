// Part of the stand-in for Play services Mobile Vision (play-services-vision, not served at the
// versions tried). The base of the detectors; an app subclass supplies detect().
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    public void release() {
    }
}
