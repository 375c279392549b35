/*
 * Immutable, parcelable settings for a capture session: a licence key, whether to show
 * instructions, and nested camera and face configs. Callers create it through Builder, which
 * defaults showInstructions to true and leaves the other values null. The Parcel constructor and
 * writeToParcel let Forus pass it inside intent extras.
 */
package com.zennetia.android.sdk.forus.ext.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetia.android.sdk.forus.ext.settings.camera.ForusCameraConfig;
import com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceConfig;

@Keep
public class ForusConfig implements Parcelable {

    /**
     * Android finds this static field by name when unparcelling; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<ForusConfig> CREATOR = new Creator<ForusConfig>() {
        @NonNull
        @Override
        public ForusConfig createFromParcel(@NonNull Parcel in) {
            return new ForusConfig(in);
        }

        @NonNull
        @Override
        public ForusConfig[] newArray(int size) {
            return new ForusConfig[size];
        }
    };

    private final String licenceKey;
    private final boolean showInstructions;

    private final ForusCameraConfig forusCameraConfig;
    private final ForusFaceConfig forusFaceConfig;

    /**
     * Reads in the order writeToParcel writes. Each nested config is read with its own class's
     * loader so its class can be resolved, and a nested config written as null reads back as null.
     */
    public ForusConfig(Parcel in) {
        licenceKey = in.readString();
        showInstructions = in.readByte() != 0;
        forusCameraConfig = in.readParcelable(ForusCameraConfig.class.getClassLoader());
        forusFaceConfig = in.readParcelable(ForusFaceConfig.class.getClassLoader());
    }

    /**
     * Private, so instances come only from Builder or from a Parcel. None of the values is
     * validated.
     */
    private ForusConfig(@Nullable String licenceKey, boolean showInstructions,
            ForusCameraConfig forusCameraConfig, ForusFaceConfig forusFaceConfig) {
        this.licenceKey = licenceKey;
        this.showInstructions = showInstructions;
        this.forusCameraConfig = forusCameraConfig;
        this.forusFaceConfig = forusFaceConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ForusCameraConfig getForusCameraConfig() {
        return forusCameraConfig;
    }

    public ForusFaceConfig getForusFaceConfig() {
        return forusFaceConfig;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public boolean isShowInstructions() {
        return showInstructions;
    }

    @NonNull
    @Override
    public String toString() {
        return "ForusConfig{" + "licenceKey='" + licenceKey + '\'' + ", showInstructions="
                + showInstructions + ", forusCameraConfig=" + forusCameraConfig
                + ", forusFaceConfig=" + forusFaceConfig + '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The field order here must match the Parcel constructor. Nested configs are written with
        // their class names so readParcelable can rebuild them.
        dest.writeString(licenceKey);
        dest.writeByte((byte) (showInstructions ? 1 : 0));
        dest.writeParcelable(forusCameraConfig, flags);
        dest.writeParcelable(forusFaceConfig, flags);
    }

    /**
     * Nested Builder for ForusConfig Class
     */
    @Keep
    public static class Builder {

        private String licenceKey;
        /**
         * Defaults to true, so instructions are shown unless the caller turns them off.
         */
        private boolean showInstructions = true;
        private ForusCameraConfig forusCameraConfig;
        private ForusFaceConfig forusFaceConfig;

        public Builder setLicenceKey(String licenceKey) {
            this.licenceKey = licenceKey;
            return this;
        }

        public Builder setShowInstructions(boolean showInstructions) {
            this.showInstructions = showInstructions;
            return this;
        }

        public Builder setForusCameraConfig(ForusCameraConfig forusCameraConfig) {
            this.forusCameraConfig = forusCameraConfig;
            return this;
        }

        public Builder setForusFaceConfig(ForusFaceConfig forusFaceConfig) {
            this.forusFaceConfig = forusFaceConfig;
            return this;
        }

        /**
         * Performs no checks; any value never set is passed through as null. Each call returns a
         * new instance, so the builder can be changed and reused afterwards.
         */
        public ForusConfig build() {
            return new ForusConfig(licenceKey, showInstructions, forusCameraConfig,
                    forusFaceConfig);
        }

    }

}
