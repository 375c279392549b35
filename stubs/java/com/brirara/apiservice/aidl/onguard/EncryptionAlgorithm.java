// Stand-in for com.brirara.apiservice.aidl.onguard.EncryptionAlgorithm, a parcelable of the POS terminal's
// security service interface (AIDL, absent from com.brirara): the terminal's code for this choice,
// written to and read from a Parcel as the service exchanges it.
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class EncryptionAlgorithm implements Parcelable {
    private int code;

    public EncryptionAlgorithm() {}

    protected EncryptionAlgorithm(Parcel in) {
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

    public static final Creator<EncryptionAlgorithm> CREATOR = new Creator<EncryptionAlgorithm>() {
        @Override
        public EncryptionAlgorithm createFromParcel(Parcel in) {
            return new EncryptionAlgorithm(in);
        }

        @Override
        public EncryptionAlgorithm[] newArray(int size) {
            return new EncryptionAlgorithm[size];
        }
    };
}
