/*
 * Mutable boolean holder that can travel through Binder as a Parcelable, for example as an out
 * value filled by the remote side.
 */
package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BooleanValue implements Parcelable {
    private boolean value;

    public BooleanValue() {
    }

    public BooleanValue(Parcel in) {
        readFromParcel(in);
    }

    public boolean isTrue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value ? "true" : "false";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encoded as the int 1 or 0.
        dest.writeInt(value ? 1 : 0);
    }

    public void readFromParcel(Parcel in) {
        // Only 1 decodes as true, so any other int, such as 2 or -1, reads as false.
        value = (in.readInt() == 1);
    }

    public static final Creator<BooleanValue> CREATOR = new Creator<BooleanValue>() {
        @Override
        public BooleanValue createFromParcel(Parcel in) {
            return new BooleanValue(in);
        }

        @Override
        public BooleanValue[] newArray(int size) {
            return new BooleanValue[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Equal only to another BooleanValue with the same value. Null or any other type gives
        // false.
        return ((obj instanceof BooleanValue) && value == ((BooleanValue) obj).isTrue());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
