// Stand-in for com.brirara.apiservice.aidl.onguard.PaddingMode, a parcelable of the POS terminal's
// security service interface (AIDL, absent from com.brirara): the terminal's code for this choice,
// written to and read from a Parcel as the service exchanges it.
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class PaddingMode implements Parcelable {
    private int code;

    public PaddingMode() {}

    protected PaddingMode(Parcel in) {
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

    public static final Creator<PaddingMode> CREATOR = new Creator<PaddingMode>() {
        @Override
        public PaddingMode createFromParcel(Parcel in) {
            return new PaddingMode(in);
        }

        @Override
        public PaddingMode[] newArray(int size) {
            return new PaddingMode[size];
        }
    };
}
