/*
 * Mutable int holder that can cross Binder as a Parcelable, written and read as a single int.
 */
package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class IntValue implements Parcelable {
    private int data;

    public IntValue() {
    }

    public IntValue(Parcel in) {
        readFromParcel(in);
    }

    public IntValue(int value) {
        setData(value);
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Decimal form of the value, e.g. -5 gives "-5".
        return data + "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(data);
    }

    public void readFromParcel(Parcel in) {
        data = in.readInt();
    }

    public static final Creator<IntValue> CREATOR = new Creator<IntValue>() {
        @Override
        public IntValue createFromParcel(Parcel in) {
            return new IntValue(in);
        }

        @Override
        public IntValue[] newArray(int size) {
            return new IntValue[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Two IntValues are equal when their ints match. For null or other types, Object.equals
        // compares identity, which gives false.
        if (obj != null && obj instanceof IntValue) {
            return data == ((IntValue) obj).getData();
        }

        return super.equals(obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
