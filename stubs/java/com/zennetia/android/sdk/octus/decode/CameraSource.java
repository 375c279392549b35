// Stand-in for com.zennetia.android.sdk.octus.decode.CameraSource: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class CameraSource {
    public android.hardware.Camera camera;
    public final java.lang.Object cameraLock = new java.lang.Object();
    public int facing;
    public java.lang.String flashMode;
    public java.lang.Object focusMode;
    public com.zennetia.android.sdk.octus.decode.CameraSource.FrameProcessingRunnable frameProcessor;
    public com.google.android.gms.common.images.Size previewSize;
    public float requestedFps;
    public int requestedPreviewHeight;
    public int requestedPreviewWidth;
    public int rotation;
    public CameraSource() {}
    public CameraSource(java.lang.Object value) {}
    public static void bindContext(com.zennetia.android.sdk.octus.decode.CameraSource source, com.zennetia.android.sdk.scanid.activities.IDScannerActivity activity) { }
    public void release() { }
    public void start(android.view.SurfaceHolder holder) { }
    public void stop() { }
    public class FrameProcessingRunnable {
        public FrameProcessingRunnable() {}
        public FrameProcessingRunnable(com.google.android.gms.vision.Detector detector) {}
    }
    public static class PictureCallback {
        public PictureCallback() {}
        public void onPictureTaken(byte[] data) { }
    }
    public class PictureDoneCallback implements android.hardware.Camera.PictureCallback {
        public com.zennetia.android.sdk.octus.decode.CameraSource.PictureCallback delegate;
        public PictureDoneCallback() {}
        @Override
        public void onPictureTaken(byte[] data, android.hardware.Camera camera) { if (delegate != null) delegate.onPictureTaken(data); }
    }
    public class PictureStartCallback implements android.hardware.Camera.ShutterCallback {
        public com.zennetia.android.sdk.octus.decode.CameraSource.ShutterCallback delegate;
        public PictureStartCallback() {}
        @Override
        public void onShutter() { if (delegate != null) delegate.onShutter(); }
    }
    public static class ShutterCallback {
        public ShutterCallback() {}
        public void onShutter() { }
    }
}
