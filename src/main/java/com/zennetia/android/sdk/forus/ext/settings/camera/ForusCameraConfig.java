package com.zennetia.android.sdk.forus.ext.settings.camera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Provides configuration options related to camera
 */
@Keep
public class ForusCameraConfig implements Parcelable {

    /**
     * Creator required for class implementing the parcelable interface
     */
    public static final Parcelable.Creator<ForusCameraConfig> CREATOR = new Parcelable.Creator<ForusCameraConfig>() {
        public ForusCameraConfig createFromParcel(Parcel source) {
            return new ForusCameraConfig(source);
        }

        public ForusCameraConfig[] newArray(int size) {
            return new ForusCameraConfig[size];
        }
    };

    /**
     * Camera id as given to the builder; the builder defaults it to 1 and no range check is made.
     */
    private final int camera;

    private final boolean autoAdjustExposure;

    /**
     * Spelled "Quailty" in the field and getter; the public getter name must stay as it is or
     * callers break.
     */
    private final boolean checkImageQuailty;

    private final int imageQualityThreshold;

    public ForusCameraConfig(int camera, boolean autoAdjustExposure, boolean checkImageQuality, int imageQualityThreshold) {
        this.camera = camera;
        this.autoAdjustExposure = autoAdjustExposure;
        this.checkImageQuailty = checkImageQuality;
        this.imageQualityThreshold = imageQualityThreshold;
    }

    /**
     * Internal constructor required to create a class that implements Parcelable
     *
     * @param in In Parcel from which the data is read
     */
    public ForusCameraConfig(Parcel in) {
        // Fields are read back in the same order writeToParcel writes them (int, byte, byte, int);
        // changing one side without the other shifts every later field.
        camera = in.readInt();
        // Booleans travel as a single byte: any nonzero byte reads back as true.
        autoAdjustExposure = in.readByte() != 0;
        checkImageQuailty = in.readByte() != 0;
        imageQualityThreshold = in.readInt();
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the id of the camera that is used for capturing images
     *
     * @return id of the camera
     */
    public int getCamera() {
        return camera;
    }

    /**
     * Returns the quality of the images to considered good enough
     *
     * @return image quality threshold
     */
    public int getImageQualityThreshold() {
        return imageQualityThreshold;
    }

    /**
     * Returns whether the camera should auto adjust exposure
     *
     * @return true should auto adjust exposure, false otherwise
     */
    public boolean isAutoAdjustExposure() {
        return autoAdjustExposure;
    }

    /**
     * Returns whether the quality of the images should be check for sufficiency or not
     *
     * @return true should check image quality, false otherwise
     */
    public boolean isCheckImageQuailty() {
        return checkImageQuailty;
    }

    @Override
    public String toString() {
        return "ForusCameraConfig{" +
                "camera=" + camera +
                ", autoAdjustExposure=" + autoAdjustExposure +
                ", checkImageQuailty=" + checkImageQuailty +
                ", imageQualityThreshold=" + imageQualityThreshold +
                '}';
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor exactly, since Parcel carries no
        // field names.
        dest.writeInt(this.camera);
        dest.writeByte((byte) (this.autoAdjustExposure ? 1 : 0));
        dest.writeByte((byte) (this.checkImageQuailty ? 1 : 0));
        dest.writeInt(this.imageQualityThreshold);
    }

    /**
     * Builder to build ForusCameraConfig
     */
    @Keep
    public static class Builder {
        private int camera;

        private boolean autoAdjustExposure;

        private boolean checkImageQuality;

        private int imageQualityThreshold;

        public Builder() {
            // Defaults: camera 1, exposure and quality checks off, threshold 1. The threshold only
            // has effect once setImageQuality turns checking on.
            camera = 1;
            autoAdjustExposure = false;
            checkImageQuality = false;
            imageQualityThreshold = 1;
        }

        public ForusCameraConfig build() {
            // Each build() makes a new config from the current builder state, so one builder can
            // produce several configs.
            return new ForusCameraConfig(camera, autoAdjustExposure, checkImageQuality, imageQualityThreshold);
        }

        /**
         * Set if the exposure should be adjusted automatically or not
         *
         * @param autoAdjustExposure Should the camera's exposure be automatically adjusted for getting images, default: false
         * @return Builder instance with camera auto adjust exposure configuration set
         */
        public Builder setAutoAdjustExposure(boolean autoAdjustExposure) {
            this.autoAdjustExposure = autoAdjustExposure;
            return this;
        }

        /**
         * Set which camera should be used for capturing images
         *
         * @param camera Camera to be used for capturing images, default: 1
         * @return Builder instance with camera Id configuration set
         */
        public Builder setCamera(int camera) {
            this.camera = camera;
            return this;
        }

        /**
         * Sets the automatic check for quality of images, default check is disabled
         *
         * @param imageQualityThreshold value which denotes the threshold for quality of images to be checked
         */
        public Builder setImageQuality(int imageQualityThreshold) {
            // Setting a threshold always turns quality checking on as well; there is no builder
            // call that turns it back off.
            checkImageQuality = true;
            this.imageQualityThreshold = imageQualityThreshold;
            return this;
        }
    }
}
