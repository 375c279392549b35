/*
 * Mutable long holder that can cross Binder as a Parcelable, written and read as one 64-bit value.
 */
package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LongValue implements Parcelable {
    private long data;

    public LongValue() {
    }

    public LongValue(Parcel in) {
        readFromParcel(in);
    }

    public LongValue(long value) {
        setData(value);
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Decimal form of the full 64-bit value, e.g. 4294967296 gives "4294967296".
        return data + "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(data);
    }

    public void readFromParcel(Parcel in) {
        data = in.readLong();
    }

    public static final Creator<LongValue> CREATOR = new Creator<LongValue>() {
        @Override
        public LongValue createFromParcel(Parcel in) {
            return new LongValue(in);
        }

        @Override
        public LongValue[] newArray(int size) {
            return new LongValue[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Two LongValues are equal when their longs match. For null or other types, Object.equals
        // compares identity, which gives false.
        if (obj != null && obj instanceof LongValue) {
            return data == ((LongValue) obj).getData();
        }

        return super.equals(obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
