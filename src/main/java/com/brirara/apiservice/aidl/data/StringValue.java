/*
 * Mutable String holder that can cross Binder as a Parcelable, carrying a possibly null string.
 */
package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class StringValue implements Parcelable {
    private String data;

    public StringValue() {
    }

    public StringValue(Parcel in) {
        readFromParcel(in);
    }

    public StringValue(String value) {
        setData(value);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Returns null, not "null", when no string is set.
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns it as null, so an unset value stays
        // unset.
        dest.writeString(data);
    }

    public void readFromParcel(Parcel in) {
        data = in.readString();
    }

    public static final Creator<StringValue> CREATOR = new Creator<StringValue>() {
        @Override
        public StringValue createFromParcel(Parcel in) {
            return new StringValue(in);
        }

        @Override
        public StringValue[] newArray(int size) {
            return new StringValue[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Compares by content only when this value is non-null. With a null value, Object.equals
        // compares identity, so two separate instances both holding null are not equal.
        if (data != null && obj != null && obj instanceof StringValue) {
            return data.equals(((StringValue) obj).getData());
        }

        return super.equals(obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
