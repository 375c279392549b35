/*
 * Parcelable value holder for a face capture outcome. It records which checks (eye blink, smile,
 * liveness confidence) are supported, what was detected, the confidence score, the captured image
 * path, and free-text date/time and location. An instance can be created empty and filled by
 * setters, built in one call, or rebuilt from a Parcel through CREATOR. The Parcel constructor and
 * writeToParcel must keep the same field order for a round trip to restore the same values.
 */
package com.zennetia.android.sdk.forus.ext.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class ForusResult implements Parcelable {

    /**
     * Android finds this static field by name when unparcelling; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<ForusResult>
            CREATOR = new Creator<ForusResult>() {
        @NonNull
        @Override
        public ForusResult createFromParcel(@NonNull Parcel in) {
            return new ForusResult(in);
        }

        @NonNull
        @Override
        public ForusResult[] newArray(int size) {
            // The returned array holds only nulls.
            return new ForusResult[size];
        }
    };

    /**
     * The support flags and the detected values are independent fields. Nothing here stops a
     * detected value from being set while its support flag is false.
     */
    private boolean isEyeBlinkDetectionSupported;
    private boolean isSmileDetectionSupported;
    private boolean isLivelinessConfidenceSupported;
    private boolean eyeBlinkDetected;
    private boolean smileDetected;
    /**
     * No range is enforced; any float, NaN included, is stored and parcelled as given.
     */
    private float livelinessConfidence;

    private String faceImagePath;

    /**
     * Plain strings with no format checking; whatever the setter receives is stored.
     */
    private String dateAndTime;
    private String geoLocation;

    /**
     * Leaves every flag false, the confidence at 0.0 and every string null until the setters run.
     */
    public ForusResult() {
    }

    /**
     * Five booleans in a row make misordered arguments easy to pass unnoticed. The order here
     * matches the field declarations.
     */
    public ForusResult(boolean isEyeBlinkDetectionSupported, boolean isSmileDetectionSupported,
            boolean isLivelinessConfidenceSupported, boolean eyeBlinkDetected,
            boolean smileDetected, float livelinessConfidence, String faceImagePath,
            String dateAndTime, String geoLocation) {
        this.isEyeBlinkDetectionSupported = isEyeBlinkDetectionSupported;
        this.isSmileDetectionSupported = isSmileDetectionSupported;
        this.isLivelinessConfidenceSupported = isLivelinessConfidenceSupported;
        this.eyeBlinkDetected = eyeBlinkDetected;
        this.smileDetected = smileDetected;
        this.livelinessConfidence = livelinessConfidence;
        this.faceImagePath = faceImagePath;
        this.dateAndTime = dateAndTime;
        this.geoLocation = geoLocation;
    }

    /**
     * Reads in exactly the order writeToParcel writes: five flag bytes, one float, then three
     * strings. Any nonzero byte reads as true.
     */
    public ForusResult(Parcel in) {
        isEyeBlinkDetectionSupported = in.readByte() != 0;
        isSmileDetectionSupported = in.readByte() != 0;
        isLivelinessConfidenceSupported = in.readByte() != 0;
        eyeBlinkDetected = in.readByte() != 0;
        smileDetected = in.readByte() != 0;
        livelinessConfidence = in.readFloat();
        // A null string written by writeString comes back as null, so unset paths survive the
        // round trip.
        faceImagePath = in.readString();
        dateAndTime = in.readString();
        geoLocation = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors among the parcelled contents.
        return 0;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public String getFaceImagePath() {
        return faceImagePath;
    }

    public void setFaceImagePath(String faceImagePath) {
        this.faceImagePath = faceImagePath;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(String geoLocation) {
        this.geoLocation = geoLocation;
    }

    public float getLivelinessConfidence() {
        return livelinessConfidence;
    }

    public void setLivelinessConfidence(float livelinessConfidence) {
        this.livelinessConfidence = livelinessConfidence;
    }

    public boolean isEyeBlinkDetected() {
        return eyeBlinkDetected;
    }

    public void setEyeBlinkDetected(boolean eyeBlinkDetected) {
        this.eyeBlinkDetected = eyeBlinkDetected;
    }

    public boolean isEyeBlinkDetectionSupported() {
        return isEyeBlinkDetectionSupported;
    }

    public void setEyeBlinkDetectionSupported(boolean eyeBlinkDetectionSupported) {
        isEyeBlinkDetectionSupported = eyeBlinkDetectionSupported;
    }

    public boolean isLivelinessConfidenceSupported() {
        return isLivelinessConfidenceSupported;
    }

    public void setLivelinessConfidenceSupported(boolean livelinessConfidenceSupported) {
        isLivelinessConfidenceSupported = livelinessConfidenceSupported;
    }

    public boolean isSmileDetected() {
        return smileDetected;
    }

    public void setSmileDetected(boolean smileDetected) {
        this.smileDetected = smileDetected;
    }

    public boolean isSmileDetectionSupported() {
        return isSmileDetectionSupported;
    }

    public void setSmileDetectionSupported(boolean smileDetectionSupported) {
        isSmileDetectionSupported = smileDetectionSupported;
    }

    @NonNull
    @Override
    public String toString() {
        // The first flag is printed under the label isBlinkDetectionSupported. Strings are wrapped
        // in quotes, so a null shows as 'null'.
        return "ForusResult{" + "isBlinkDetectionSupported=" + isEyeBlinkDetectionSupported
                + ", isSmileDetectionSupported=" + isSmileDetectionSupported
                + ", isLivelinessConfidenceSupported=" + isLivelinessConfidenceSupported
                + ", eyeBlinkDetected=" + eyeBlinkDetected + ", smileDetected=" + smileDetected
                + ", livelinessConfidence=" + livelinessConfidence + ", faceImagePath='"
                + faceImagePath + '\'' + ", dateAndTime='" + dateAndTime + '\'' + ", geoLocation='"
                + geoLocation + '\'' + '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Each boolean becomes a single 1 or 0 byte. A new field must be added at the same
        // position here and in the Parcel constructor.
        dest.writeByte((byte) (isEyeBlinkDetectionSupported ? 1 : 0));
        dest.writeByte((byte) (isSmileDetectionSupported ? 1 : 0));
        dest.writeByte((byte) (isLivelinessConfidenceSupported ? 1 : 0));
        dest.writeByte((byte) (eyeBlinkDetected ? 1 : 0));
        dest.writeByte((byte) (smileDetected ? 1 : 0));
        dest.writeFloat(livelinessConfidence);
        dest.writeString(faceImagePath);
        dest.writeString(dateAndTime);
        dest.writeString(geoLocation);
    }
}
