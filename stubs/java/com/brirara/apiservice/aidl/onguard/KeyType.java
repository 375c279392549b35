// Stand-in for com.brirara.apiservice.aidl.onguard.KeyType, a parcelable of the POS terminal's
// security service interface (AIDL, absent from com.brirara): the terminal's code for this choice,
// written to and read from a Parcel as the service exchanges it.
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyType implements Parcelable {
    private int code;

    public KeyType() {}

    protected KeyType(Parcel in) {
        code = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyType> CREATOR = new Creator<KeyType>() {
        @Override
        public KeyType createFromParcel(Parcel in) {
            return new KeyType(in);
        }

        @Override
        public KeyType[] newArray(int size) {
            return new KeyType[size];
        }
    };
}
