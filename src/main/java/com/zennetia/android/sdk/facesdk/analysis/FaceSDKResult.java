/*
 * Carries the outcome of one capture as a mutable bean. It holds detection flags, a liveliness
 * confidence, availability flags, a log, image paths, and date and location strings. Each field
 * has a plain getter and setter with no validation.
 */
package com.zennetia.android.sdk.facesdk.analysis;

public class FaceSDKResult {

    public boolean timeout = false;

    public boolean faceDetected = false;

    public boolean eyeBlinkDetected = false;

    public boolean smileDetected = false;

    /**
     * Has no initializer, so it reads 0.0f until setLivelinessConfidence is called; the setter
     * accepts any float without a range check.
     */
    public float livelinessConfidence;

    /**
     * Unlike the other flags it has no explicit initializer, but Java still defaults it to false.
     */
    public boolean cameraAvailable;

    public boolean dependenciesAvailable = false;

    /**
     * String fields start as empty strings rather than null, so getters return "" until set; a
     * setter can still store null.
     */
    public String log = "";

    public String faceImagePath = "";

    public String fullImagePath = "";

    public String dateAndTime = "";

    public String geoLocation = "";

    /**
     * Getters return the fields as stored; the fields are also public, so callers can read and
     * write them without these accessors.
     */
    public boolean isTimeout() {
        return timeout;
    }

    public boolean isFaceDetected() {
        return faceDetected;
    }

    public boolean isEyeBlinkDetected() {
        return eyeBlinkDetected;
    }

    public boolean isSmileDetected() {
        return smileDetected;
    }

    public float getLivelinessConfidence() {
        return livelinessConfidence;
    }

    public boolean isCameraAvailable() {
        return cameraAvailable;
    }

    public boolean isDependenciesAvailable() {
        return dependenciesAvailable;
    }

    public String getLog() {
        return log;
    }

    public String getFaceImagePath() {
        return faceImagePath;
    }

    public String getFullImagePath() {
        return fullImagePath;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public void setFaceDetected(boolean faceDetected) {
        this.faceDetected = faceDetected;
    }

    public void setEyeBlinkDetected(boolean eyeBlinkDetected) {
        this.eyeBlinkDetected = eyeBlinkDetected;
    }

    public void setSmileDetected(boolean smileDetected) {
        this.smileDetected = smileDetected;
    }

    public void setLivelinessConfidence(float livelinessConfidence) {
        this.livelinessConfidence = livelinessConfidence;
    }

    public void setCameraAvailable(boolean cameraAvailable) {
        this.cameraAvailable = cameraAvailable;
    }

    public void setDependenciesAvailable(boolean dependenciesAvailable) {
        this.dependenciesAvailable = dependenciesAvailable;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setFaceImagePath(String faceImagePath) {
        this.faceImagePath = faceImagePath;
    }

    public void setFullImagePath(String fullImagePath) {
        this.fullImagePath = fullImagePath;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public void setGeoLocation(String geoLocation) {
        this.geoLocation = geoLocation;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order and wraps the five string values in single
        // quotes, so a fresh instance shows log=''. A null string prints as the text null.
        return "FaceSDKResult{" +
                "timeout=" + timeout +
                ", faceDetected=" + faceDetected +
                ", eyeBlinkDetected=" + eyeBlinkDetected +
                ", smileDetected=" + smileDetected +
                ", livelinessConfidence=" + livelinessConfidence +
                ", cameraAvailable=" + cameraAvailable +
                ", dependenciesAvailable=" + dependenciesAvailable +
                ", log='" + log + '\'' +
                ", faceImagePath='" + faceImagePath + '\'' +
                ", fullImagePath='" + fullImagePath + '\'' +
                ", dateAndTime='" + dateAndTime + '\'' +
                ", geoLocation='" + geoLocation + '\'' +
                '}';
    }
}
