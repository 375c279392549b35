// Stand-in for com.zennetia.android.sdk.octus.decode.Camera2Source: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class Camera2Source {
    public android.os.Handler backgroundHandler;
    public java.lang.String cameraId;
    public int cameraIndex;
    public android.hardware.camera2.CameraManager cameraManager;
    public android.hardware.camera2.CameraCaptureSession.CaptureCallback captureCallback;
    public android.hardware.camera2.CameraCaptureSession captureSession;
    public android.content.Context context;
    public int facing;
    public com.zennetia.android.sdk.octus.decode.Camera2Source.FrameProcessingRunnable frameProcessor;
    public com.zennetia.android.sdk.octus.decode.Camera2Source.ImageAvailableListener imageAvailableListener = new ImageAvailableListener();
    public android.hardware.camera2.CaptureRequest previewRequest;
    public android.hardware.camera2.CaptureRequest.Builder previewRequestBuilder;
    public com.google.android.gms.common.images.Size previewSize;
    public int rotation;
    public com.zennetia.android.sdk.octus.decode.Camera2Source.ShutterCallback shutterCallback;
    public int state;
    public Camera2Source() {}
    public static void bindContext(com.zennetia.android.sdk.octus.decode.Camera2Source source, android.content.Context context) { }
    public void release() { }
    public void start(com.zennetia.android.sdk.octus.decode.CameraTextureView textureView, int rotation) { }
    public void stop() { }
    public class FrameProcessingRunnable {
        public FrameProcessingRunnable() {}
        public FrameProcessingRunnable(com.google.android.gms.vision.Detector detector) {}
    }
    public static class ImageAvailableListener {
        public com.zennetia.android.sdk.octus.decode.Camera2Source.ImageCallback imageCallback;
    }
    public static class ImageCallback {
        public ImageCallback() {}
        public void onImageAvailable(android.media.Image image) { }
    }
    public static class ShutterCallback {
        public ShutterCallback() {}
        public void onShutter() { }
    }
}
