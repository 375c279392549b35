// Stand-in for com.qualcomm.snapdragon.sdk.face.FacialProcessing (the Snapdragon face SDK, which
// runs only on devices with that chipset and is not served). Here the feature is reported as not
// supported, as on any other device, and a processor finds no faces.
package com.qualcomm.snapdragon.sdk.face;

public class FacialProcessing {

    public enum FEATURE_LIST {
        FEATURE_FACIAL_PROCESSING, FEATURE_FACIAL_RECOGNITION
    }

    public enum FP_MODES {
        FP_MODE_VIDEO, FP_MODE_STILL
    }

    public enum PREVIEW_ROTATION_ANGLE {
        ROT_0, ROT_90, ROT_180, ROT_270
    }

    private FP_MODES mode = FP_MODES.FP_MODE_VIDEO;
    private int recognitionConfidence;
    private byte[] album = new byte[0];

    public static boolean isFeatureSupported(FEATURE_LIST feature) {
        return false;
    }

    public static FacialProcessing getInstance() {
        return new FacialProcessing();
    }

    public void setProcessingMode(FP_MODES mode) {
        this.mode = mode;
    }

    public void setRecognitionConfidence(int confidence) {
        recognitionConfidence = confidence;
    }

    public boolean deserializeRecognitionAlbum(byte[] bytes) {
        album = bytes;
        return true;
    }

    public int deletePerson(int personId) {
        return -1;
    }

    public byte[] serializeRecogntionAlbum() {
        return album;
    }

    public boolean setFrame(byte[] data, int width, int height, boolean flip, PREVIEW_ROTATION_ANGLE angle) {
        return false;
    }

    public int getNumFaces() {
        return 0;
    }

    public FaceData[] getFaceData() {
        return null;
    }

    public void normalizeCoordinates(int surfaceWidth, int surfaceHeight) {
    }
}
