/*
 * Carries one boolean across a Parcel as a single byte. createEmpty gives the false value, and
 * CREATOR is the field Android's Parcelable machinery looks up to rebuild instances.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.os.Parcel;
import android.os.Parcelable;

public class BooleanFlag implements Parcelable {

    public final boolean enabled;

    public static BooleanFlag createEmpty() {
        return new BooleanFlag(false);
    }

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public BooleanFlag(Parcel in) {
        // Must read exactly what writeToParcel wrote, and any non-zero byte reads as true.
        this.enabled = in.readByte() != 0;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int describeContents() {
        // Zero, since the flag holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }

    public static final Creator<BooleanFlag> CREATOR = new Creator<BooleanFlag>() {
        @Override
        public BooleanFlag createFromParcel(Parcel in) {
            return new BooleanFlag(in);
        }

        @Override
        public BooleanFlag[] newArray(int size) {
            return new BooleanFlag[size];
        }
    };

}
