package com.zennetia.android.sdk.forus.ext.settings.face;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.zennetia.android.sdk.facesdk.analysis.BooleanFlag;

/**
 * Provides configuration options related to face capture
 */
@Keep
public class ForusFaceConfig implements Parcelable {

    /**
     * Creator required for class implementing the parcelable interface
     */
    public static final Parcelable.Creator<ForusFaceConfig> CREATOR = new Parcelable.Creator<ForusFaceConfig>() {
        @Override
        public ForusFaceConfig createFromParcel(Parcel source) {
            return new ForusFaceConfig(source);
        }

        @Override
        public ForusFaceConfig[] newArray(int size) {
            return new ForusFaceConfig[size];
        }
    };

    private final int faceCaptureTimeLimit;

    private final boolean noTimeout;

    //default is to hide time on photo
    private final boolean isWatermarkFaceNeeded;

    private final int watermarkColor;

    private final float watermarkFontSize;

    private final String timestampFormat;

    private final String watermarkLine2;

    private final String watermarkLine3;

    private final String watermarkLine5;

    private final ForusFaceEngine forusFaceEngine;

    private final BooleanFlag forusAntispoofEngine;

    private final boolean disableFaceAlignmentCheck;

    private ForusFaceConfig(int faceCaptureTimeLimit, boolean setNoTimeout,
                            boolean isWatermarkFaceNeeded, int watermarkColor,
                            float watermarkFontSize, String timestampFormat,
                            String watermarkLine2, String watermarkLine3,
                            String watermarkLine5, boolean disableFaceAlignmentCheck,
                            ForusFaceEngine enableForusEngine,
                            BooleanFlag antiSpoofEngine) {
        this.faceCaptureTimeLimit = faceCaptureTimeLimit;
        this.noTimeout = setNoTimeout;
        this.isWatermarkFaceNeeded = isWatermarkFaceNeeded;
        this.watermarkColor = watermarkColor;
        this.watermarkFontSize = watermarkFontSize;
        this.timestampFormat = timestampFormat;
        this.watermarkLine2 = watermarkLine2;
        this.watermarkLine3 = watermarkLine3;
        this.watermarkLine5 = watermarkLine5;
        this.disableFaceAlignmentCheck = disableFaceAlignmentCheck;
        this.forusFaceEngine = enableForusEngine;
        this.forusAntispoofEngine = antiSpoofEngine;
    }

    /**
     * Internal constructor required to create a class that implements Parcelable
     *
     * @param in In Parcel from which the data is read
     */
    public ForusFaceConfig(Parcel in) {
        // Read order must mirror writeToParcel: int, two bytes, int, float, four strings, a byte,
        // then the two Parcelables.
        faceCaptureTimeLimit = in.readInt();
        noTimeout = in.readByte() != 0;
        isWatermarkFaceNeeded = in.readByte() != 0;
        watermarkColor = in.readInt();
        watermarkFontSize = in.readFloat();
        // readString may return null here if null was written, so the string getters can return
        // null after unparceling.
        timestampFormat = in.readString();
        watermarkLine2 = in.readString();
        watermarkLine3 = in.readString();
        watermarkLine5 = in.readString();
        disableFaceAlignmentCheck = in.readByte() != 0;
        // The class loader of the engine type is passed so the nested Parcelable can be found when
        // unparceling.
        forusFaceEngine = in.readParcelable(ForusFaceEngine.class.getClassLoader());
        forusAntispoofEngine = in.readParcelable(BooleanFlag.class.getClassLoader());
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
     * Returns whether face alignment check should be disabled or not
     *
     * @return true face alignment check should be disabled
     */
    public boolean getDisableFaceAlignmentCheck() {
        return disableFaceAlignmentCheck;
    }

    /**
     * Returns the time limit within which the face should be captured
     *
     * @return Time limit for capturing face
     */
    public int getFaceCaptureTimeLimit() {
        return faceCaptureTimeLimit;
    }

    /**
     * Returns which antispoof engine to be used
     *
     * @return the antispoof engine
     */
    public BooleanFlag getForusAntispoofEngine() {
        return forusAntispoofEngine;
    }

    /**
     * Returns which face engine to be used
     *
     * @return the face engine
     */
    public ForusFaceEngine getForusFaceEngine() {
        return forusFaceEngine;
    }

    /**
     * Format of timestamp to be printed - refer {@link java.text.SimpleDateFormat} for constructing timestamp format
     *
     * @return Format of timestamp in which it should be printed on images
     */
    public String getTimestampFormat() {
        return timestampFormat;
    }

    /**
     * Returns color of the watermark
     *
     * @return Color of the watermark
     */
    public int getWatermarkColor() {
        return watermarkColor;
    }

    /**
     * Returns size of the watermark
     *
     * @return Size of the watermark
     */
    public float getWatermarkFontSize() {
        return watermarkFontSize;
    }

    /**
     * Returns line 2 of watermark
     *
     * @return Line 2 of watermark
     */
    public String getWatermarkLine2() {
        return watermarkLine2;
    }

    /**
     * Returns line 3 of watermark
     *
     * @return Line 3 of watermark
     */
    public String getWatermarkLine3() {
        return watermarkLine3;
    }

    /**
     * Returns line 5 of watermark
     *
     * @return Line 5 of watermark
     */
    public String getWatermarkLine5() {
        return watermarkLine5;
    }

    /**
     * Returns whether face capture should have timeout or not
     *
     * @return true no timeout for face detection
     */
    public boolean isNoTimeout() {
        return noTimeout;
    }

    /**
     * Returns whether time on face is needed or not
     *
     * @return true if time on face is needed
     */
    public boolean isWatermarkFaceNeeded() {
        return isWatermarkFaceNeeded;
    }

    @Override
    public String toString() {
        // Watermark lines 2, 3 and 5 and the alignment flag are left out of this string.
        return "ForusFaceConfig{" +
                "faceCaptureTimeLimit=" + faceCaptureTimeLimit +
                ", noTimeout=" + noTimeout +
                ", isTimeOnFaceNeeded=" + isWatermarkFaceNeeded +
                ", timestampColor=" + watermarkColor +
                ", timestampFontSize=" + watermarkFontSize +
                ", timestampFormat='" + timestampFormat + '\'' +
                ", forusFaceEngine=" + forusFaceEngine +
                ", forusAntispoofEngine=" + forusAntispoofEngine +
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
        // Any change to the order or types written here must be repeated in the Parcel
        // constructor.
        dest.writeInt(this.faceCaptureTimeLimit);
        dest.writeByte((byte) (this.noTimeout ? 1 : 0));
        dest.writeByte((byte) (this.isWatermarkFaceNeeded ? 1 : 0));
        dest.writeInt(this.watermarkColor);
        dest.writeFloat(this.watermarkFontSize);
        dest.writeString(this.timestampFormat);
        dest.writeString(this.watermarkLine2);
        dest.writeString(this.watermarkLine3);
        dest.writeString(this.watermarkLine5);
        dest.writeByte((byte) (this.disableFaceAlignmentCheck ? 1 : 0));
        // Nested Parcelables are written with their class name, which is why the reader needs a
        // class loader.
        dest.writeParcelable(this.forusFaceEngine, flags);
        dest.writeParcelable(this.forusAntispoofEngine, flags);
    }

    /**
     * Builder to build ForusFaceConfig
     */
    @Keep
    public static class Builder {
        private ForusFaceEngine forusFaceEngine;

        private BooleanFlag forusAntispoofEngine;

        private int faceCaptureTimeLimit;

        private boolean noTimeout;

        private boolean isTimeOnFaceNeeded;

        private int watermarkColor;

        private float watermarkFontSize;

        private String watermarkTimeFormat;

        private String watermarkLine2;

        private String watermarkLine3;

        private String watermarkLine5;

        private boolean disableFaceAlignmentCheck;

        public Builder() {
            // The 8 time limit is only stored: noTimeout starts true, so it has no effect until
            // setFaceCaptureTimeLimit is called.
            faceCaptureTimeLimit = 8;
            noTimeout = true;
            isTimeOnFaceNeeded = false;
            watermarkColor = Color.YELLOW;
            watermarkFontSize = 16f;
            // Default pattern for the time on the watermark, for example "09:05 PM"; only applied
            // once setWatermarkOnFace turns the watermark on.
            watermarkTimeFormat = "hh:mm aaa";
            watermarkLine2 = "";
            watermarkLine3 = "";
            watermarkLine5 = "";
            disableFaceAlignmentCheck = false;
            // Default engine built with false, 0, false; enableFaceEngine replaces it.
            forusFaceEngine = ForusFaceEngine.createDefaultEngine(false, 0, false);
            // Antispoof starts as an empty flag rather than null, so the Parcelable write always
            // has an object.
            forusAntispoofEngine = BooleanFlag.createEmpty();
        }

        public Builder enableAntiSpoofEngine() {
            // Once enabled there is no builder call to turn antispoof back off.
            forusAntispoofEngine = new BooleanFlag(true);
            return this;
        }

        public ForusFaceConfig build() {
            return new ForusFaceConfig(faceCaptureTimeLimit, noTimeout, isTimeOnFaceNeeded,
                    watermarkColor, watermarkFontSize, watermarkTimeFormat, watermarkLine2, watermarkLine3, watermarkLine5,
                    disableFaceAlignmentCheck, forusFaceEngine, forusAntispoofEngine);
        }

        /**
         * Method to set disable face alignment check
         * @return Builder instance with face alignment configuration set
         */
        public Builder disableFaceAlignmentCheck() {
            disableFaceAlignmentCheck = true;
            return this;
        }

        /**
         * The engine is stored as given; passing null replaces the non-null default.
         */
        public Builder enableFaceEngine(ForusFaceEngine forusFaceEngine) {
            this.forusFaceEngine = forusFaceEngine;
            return this;
        }

        /**
         * Method to specify the time limit within which the face capture should be completed, default is no timeout
         * @param faceCaptureTimeLimit Time limit for capturing face
         * @return Builder instance with face capture timeout config set
         */
        public Builder setFaceCaptureTimeLimit(int faceCaptureTimeLimit) {
            // Giving any time limit clears noTimeout, so a timeout then applies.
            this.noTimeout = false;
            this.faceCaptureTimeLimit = faceCaptureTimeLimit;
            return this;
        }

        /**
         * Method to set watermark config on face
         * @param watermarkColor Color of the timestamp printed on the images, default: {@link Color#YELLOW}
         * @param watermarkFontSize Size of the timestamp
         * @param watermarkTimeFormat Format of the time which has to be printed
         * @param watermarkLine2 Line to be added at line 2, cut to 20 characters
         * @param watermarkLine3 Line to be added at line 3, cut to 20 characters
         * @param watermarkLine5 Line to be added at line 5, cut to 20 characters
         * @return Builder instance with watermark on face configuration set
         */
        public Builder setWatermarkOnFace(int watermarkColor,
                                          float watermarkFontSize,
                                          String watermarkTimeFormat,
                                          String watermarkLine2,
                                          String watermarkLine3,
                                          String watermarkLine5) {
            // Calling this always turns the watermark on, even when all lines are empty.
            this.isTimeOnFaceNeeded = true;
            this.watermarkColor = watermarkColor;
            this.watermarkFontSize = watermarkFontSize;
            this.watermarkTimeFormat = watermarkTimeFormat;
            // Lines longer than 20 characters are cut to their first 20; a null line throws
            // NullPointerException here.
            this.watermarkLine2 = watermarkLine2.length() > 20 ? watermarkLine2.substring(0, 20) : watermarkLine2;
            this.watermarkLine3 = watermarkLine3.length() > 20 ? watermarkLine3.substring(0, 20) : watermarkLine3;
            this.watermarkLine5 = watermarkLine5.length() > 20 ? watermarkLine5.substring(0, 20) : watermarkLine5;
            return this;
        }
    }
}
