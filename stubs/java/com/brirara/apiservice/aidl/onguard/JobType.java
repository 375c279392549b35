// Stand-in for com.brirara.apiservice.aidl.onguard.JobType, a parcelable of the POS terminal's
// security service interface (AIDL, absent from com.brirara): the terminal's code for this choice,
// written to and read from a Parcel as the service exchanges it.
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class JobType implements Parcelable {
    private int code;

    public JobType() {}

    protected JobType(Parcel in) {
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

    public static final Creator<JobType> CREATOR = new Creator<JobType>() {
        @Override
        public JobType createFromParcel(Parcel in) {
            return new JobType(in);
        }

        @Override
        public JobType[] newArray(int size) {
            return new JobType[size];
        }
    };
}
