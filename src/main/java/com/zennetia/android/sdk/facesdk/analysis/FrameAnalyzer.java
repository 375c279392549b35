/*
 * Contract for camera frame analyzers: analyze frames, close, report type.
 */
package com.zennetia.android.sdk.facesdk.analysis;

public interface FrameAnalyzer {

    void analyze(CameraFrame frame);

    void close();

    AnalyzerType getType();

    enum AnalyzerType {
        GMS, PROTEUS
    }
}
