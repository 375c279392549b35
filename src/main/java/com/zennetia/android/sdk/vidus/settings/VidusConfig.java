package com.zennetia.android.sdk.vidus.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.zennetia.android.sdk.vidus.pipeline.input.VidusNode;

/**
 * The user provided settings to make the workflow work on user preferable config.
 */
@Keep
public class VidusConfig implements Parcelable {

    public static final Creator<VidusConfig> CREATOR = new Creator<VidusConfig>() {
        public final VidusConfig createFromParcel(Parcel in) {
            return new VidusConfig(in);
        }

        public final VidusConfig[] newArray(int size) {
            return new VidusConfig[size];
        }
    };
    /**
     * The VIDU sdk license key.
     */
    private String licenseKey;
    /**
     * To identify if need to show instructions or not.
     */
    private boolean showInstruction;
    /**
     * The user provided workflow nodes.
     */
    private VidusNode vidusNode;
    /**
     * Whether the complete workflow is recorded as video.
     */
    private boolean screenRecord = false;
    /**
     * To identify if need to show data-check activity.
     */
    private boolean showPreview = false;
    /**
     * Whether user information is collected.
     */
    private boolean dataCheck = false;
    /**
     * To identify if need to verify user information against api data.
     */
    private boolean enableApiCredentials = false;
    /**
     * Indicates which camera will be used for capturing the snap.
     */
    private int camera = 1;
    /**
     * The vidus provided user api credentials used for verifying user information..
     */
    private VidusApiCredentials vidusApiCredentials;
    /**
     * Template, its values, language and font are passed through unchanged and may be null.
     */
    private String template;
    private String templateValues;
    private String language;
    private String fontString;

    /**
     * Copies every builder field; a new field added to the builder must also be copied here and
     * added to both parcel methods.
     */
    public VidusConfig(Builder builder) {
        this.licenseKey = builder.licenseKey;
        this.vidusNode = builder.vidusNode;
        this.vidusApiCredentials = builder.vidusApiCredentials;
        this.showInstruction = builder.showInstruction;
        this.screenRecord = builder.screenRecord;
        this.showPreview = builder.showPreview;
        this.dataCheck = builder.dataCheck;
        this.template = builder.template;
        this.templateValues = builder.templateValues;
        this.language = builder.language;
        this.fontString = builder.fontString;
        this.camera = builder.camera;
        this.enableApiCredentials = builder.enableApiCredentials;
    }

    /**
     * Restores vidus config settings from a parcel.
     */
    public VidusConfig(Parcel in) {
        // Read order must match writeToParcel exactly; booleans travel as single bytes where any
        // non-zero value reads as true.
        this.licenseKey = in.readString();
        this.vidusNode = in.readParcelable(VidusNode.class.getClassLoader());
        this.vidusApiCredentials = in.readParcelable(VidusApiCredentials.class.getClassLoader());
        this.showInstruction = (in.readByte() != 0);
        this.screenRecord = (in.readByte() != 0);
        this.showPreview = (in.readByte() != 0);
        this.dataCheck = (in.readByte() != 0);
        this.template = in.readString();
        this.templateValues = in.readString();
        this.language = in.readString();
        this.fontString = in.readString();
        // camera is read as an int between the four strings and the last boolean, matching the
        // write side.
        this.camera = in.readInt();
        this.enableApiCredentials = (in.readByte() != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * To get user provided back|front camera.
     */
    public int getCamera() {
        return this.camera;
    }

    /**
     * The user provided font string.
     * Must provide all variations, else default font would be used.
     */
    public String getFontString() {
        return this.fontString;
    }

    /**
     * The user provided template language.
     */
    public String getLanguage() {
        return this.language;
    }

    /**
     * The license key provided by vidus.
     */
    public String getLicenseKey() {
        return this.licenseKey;
    }

    /**
     * The user provided template string.
     */
    public String getTemplate() {
        return this.template;
    }

    /**
     * The user provided data in comma separated (#)[key:value] pairs format.
     */
    public String getTemplateValues() {
        return this.templateValues;
    }

    /**
     * The user provided base-url and reference-id.
     */
    public VidusApiCredentials getVidusApiCredentials() {
        return this.vidusApiCredentials;
    }

    /**
     * To get the workflow user provided.
     */
    public VidusNode getVidusNode() {
        return this.vidusNode;
    }

    /**
     * To get the flag, Indicates if need to collect user information.
     */
    public boolean isDataCheck() {
        return this.dataCheck;
    }

    /**
     * To get the flag, Indicates if need to verify data against user provided apis.
     */
    public boolean isEnableApiCredentials() {
        return this.enableApiCredentials;
    }

    /**
     * To get the flag, Indicates if need to record the complete workflow as video.
     */
    public boolean isScreenRecord() {
        return this.screenRecord;
    }

    /**
     * To get the flag, Indicates if need to display the vidus workflow instructions or not.
     */
    public boolean isShowInstruction() {
        return this.showInstruction;
    }

    /**
     * To get the flag, Indicates if need to show data-check activity.
     */
    public boolean isShowPreview() {
        return this.showPreview;
    }

    /**
     * To update the user provided vidus api credentials.
     */
    public void setVidusApiCredentials(VidusApiCredentials vidusApiCredentials) {
        this.vidusApiCredentials = vidusApiCredentials;
    }

    /**
     * Utility function to check if workflow need to record complete workflow or not.
     */
    public boolean shouldScreenRecord() {
        // Same value as isScreenRecord.
        return this.screenRecord;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.licenseKey);
        dest.writeParcelable(vidusNode, flags);
        dest.writeParcelable(this.vidusApiCredentials, flags);
        // Booleans are written as 1 or 0 bytes, in the order the Parcel constructor reads them.
        dest.writeByte((byte) (this.showInstruction ? 1 : 0));
        dest.writeByte((byte) (this.screenRecord ? 1 : 0));
        dest.writeByte((byte) (this.showPreview ? 1 : 0));
        dest.writeByte((byte) (this.dataCheck ? 1 : 0));
        dest.writeString(this.template);
        dest.writeString(this.templateValues);
        dest.writeString(this.language);
        dest.writeString(this.fontString);
        dest.writeInt(this.camera);
        dest.writeByte((byte) (this.enableApiCredentials ? 1 : 0));
    }

    /**
     * To generate vidus config settings.
     */
    @Keep
    public static class Builder {
        private String licenseKey;
        /**
         * All four flags default to false when never set.
         */
        private boolean showInstruction, screenRecord, showPreview, dataCheck;
        private int camera = 1;
        private boolean enableApiCredentials = false;
        private VidusNode vidusNode;
        private VidusApiCredentials vidusApiCredentials;
        private String template;
        private String templateValues;
        private String language;
        private String fontString;

        /**
         * To build VidusConfig from user provided settings.
         */
        public VidusConfig build() {
            // No validation happens here; missing fields simply stay null, false, or camera 1.
            return new VidusConfig(this);
        }

        /**
         * To set the flag, Indicates if need to verify data against user provided apis.
         */
        public Builder enableApiCredentials() {
            // One-way switch: the builder offers no way to turn this back off.
            this.enableApiCredentials = true;
            return this;
        }

        /**
         * To set the flag, Indicates if need to record the complete workflow as video.
         */
        public Builder screenRecord(boolean screenRecord) {
            this.screenRecord = screenRecord;
            return this;
        }

        /**
         * To update the user provided vidus api credentials.
         */
        public Builder setApiCredentials(VidusApiCredentials vidusApiCredentials) {
            this.vidusApiCredentials = vidusApiCredentials;
            return this;
        }

        /**
         * To set the camera will be used to start the workflow.
         */
        public Builder setCamera(int camera) {
            this.camera = camera;
            return this;
        }

        /**
         * To set the flag, Indicates if need to collect user information.
         */
        public Builder setDataCheck(boolean dataCheck) {
            this.dataCheck = dataCheck;
            return this;
        }

        /**
         * To update the user provided font string. Must provide all variations else
         * default font would be used.
         */
        public Builder setFontString(String fontString) {
            this.fontString = fontString;
            return this;
        }

        /**
         * The vidus provided license key.
         */
        public Builder setLicenseKey(String licenseKey) {
            this.licenseKey = licenseKey;
            return this;
        }

        /**
         * To set the flag, Indicates if need to display the vidus workflow instructions or not.
         */
        public Builder setShowInstruction(boolean showInstruction) {
            this.showInstruction = showInstruction;
            return this;
        }

        /**
         * The user provided template string.
         */
        public Builder setTemplateFile(String template) {
            this.template = template;
            return this;
        }

        /**
         * The user provided template language.
         */
        public Builder setTemplateLanguage(String language) {
            this.language = language;
            return this;
        }

        /**
         * The user provided data in comma separated (#)[key:value] pairs format.
         */
        public Builder setTemplateValues(String templateValues) {
            this.templateValues = templateValues;
            return this;
        }

        /**
         * The user provided workflow configuration to build with.
         */
        public Builder setVidusNode(VidusNode vidusNode) {
            this.vidusNode = vidusNode;
            return this;
        }

        /**
         * To set the flag, Indicates if need to show data-check activity.
         */
        public Builder showPreview(boolean showPreview) {
            this.showPreview = showPreview;
            return this;
        }
    }
}
