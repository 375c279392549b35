// Stand-in for com.brirara.apiservice.aidl.onguard.EncryptionModel, a parcelable of the POS terminal's
// security service interface (AIDL, absent from com.brirara): the terminal's code for this choice,
// written to and read from a Parcel as the service exchanges it.
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class EncryptionModel implements Parcelable {
    private int code;

    public EncryptionModel() {}

    protected EncryptionModel(Parcel in) {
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

    public static final Creator<EncryptionModel> CREATOR = new Creator<EncryptionModel>() {
        @Override
        public EncryptionModel createFromParcel(Parcel in) {
            return new EncryptionModel(in);
        }

        @Override
        public EncryptionModel[] newArray(int size) {
            return new EncryptionModel[size];
        }
    };
}
