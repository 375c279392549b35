/*
 * Parcelable holder for a byte array, with a helper that renders it as uppercase hex for display
 * or logging.
 */
package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class BytesValue implements Parcelable {
    private byte[] mData;

    public BytesValue() {
    }

    public BytesValue(Parcel in) {
        readFromParcel(in);
    }

    public byte[] getData() {
        return mData;
    }

    public void setData(byte[] data) {
        this.mData = data;
    }

    public void readFromParcel(Parcel in) {
        // A null array written by writeByteArray comes back as null, so null survives the round
        // trip.
        mData = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(mData);
    }

    public static final Creator<BytesValue> CREATOR = new Creator<BytesValue>() {
        @Override
        public BytesValue createFromParcel(Parcel in) {
            return new BytesValue(in);
        }

        @Override
        public BytesValue[] newArray(int size) {
            return new BytesValue[size];
        }
    };

    /**
     * Each byte is masked to 0–255 and padded to two digits. For example, bytes 0x0A and 0xFF (-1
     * as a Java byte) give "a" padded to "0a", then "ff", and the final result "0AFF". A null
     * array gives "", while an empty array also yields "".
     */
    public String toHexString() {
        if (mData == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String hexString;
        for (byte b : mData) {
            hexString = Integer.toHexString(b & 0xFF);
            if (hexString.length() == 1) {
                builder.append('0');
            }
            builder.append(hexString);
        }
        return builder.toString().toUpperCase(Locale.US);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
