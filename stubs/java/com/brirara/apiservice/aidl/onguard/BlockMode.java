// Stand-in for com.brirara.apiservice.aidl.onguard.BlockMode, a parcelable of the POS terminal's
// security service interface (AIDL, absent from com.brirara): the terminal's code for this choice,
// written to and read from a Parcel as the service exchanges it.
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockMode implements Parcelable {
    private int code;

    public BlockMode() {}

    protected BlockMode(Parcel in) {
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

    public static final Creator<BlockMode> CREATOR = new Creator<BlockMode>() {
        @Override
        public BlockMode createFromParcel(Parcel in) {
            return new BlockMode(in);
        }

        @Override
        public BlockMode[] newArray(int size) {
            return new BlockMode[size];
        }
    };
}
