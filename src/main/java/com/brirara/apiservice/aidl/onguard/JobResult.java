/*
 * Returns an error code, a cryptogram string and an error position over Binder as a Parcelable,
 * laid out as int, string, int. Both the Parcel constructor and readFromParcel read that layout,
 * so a change to writeToParcel needs the same change in both.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class JobResult implements Parcelable {

    private int errorCode;
    private String cryptogram;
    private int errorPosition;

    public JobResult() {
    }

    public JobResult(Parcel in) {
        errorCode = in.readInt();
        cryptogram = in.readString();
        errorPosition = in.readInt();
    }

    public String getCryptogram() {
        return cryptogram;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorPosition() {
        return errorPosition;
    }

    /**
     * Refills this existing instance instead of creating a new one, the form AIDL-generated code
     * uses for out and inout parameters. It overwrites all three fields in the same order as the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        errorCode = in.readInt();
        cryptogram = in.readString();
        errorPosition = in.readInt();
    }

    public void setCryptogram(String cryptogram) {
        this.cryptogram = cryptogram;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorPosition(int errorPosition) {
        this.errorPosition = errorPosition;
    }

    public static final Creator<JobResult> CREATOR = new Creator<JobResult>() {
        @Override
        public JobResult createFromParcel(Parcel in) {
            return new JobResult(in);
        }

        @Override
        public JobResult[] newArray(int size) {
            return new JobResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(cryptogram);
        dest.writeInt(errorPosition);
    }

    /**
     * Stores the values as given; nothing here ties errorPosition to errorCode.
     */
    public JobResult(int errorCode, String cryptogram, int errorPosition) {
        this.errorCode = errorCode;
        this.cryptogram = cryptogram;
        this.errorPosition = errorPosition;
    }
}
