/*
 * Carries the result of an APDU exchange across Binder: an int return value, the response bytes
 * and two status bytes. writeToParcel and the Parcel constructor handle the fields in the same
 * order: int, byte array, byte, byte. Any change to one must be mirrored in the other.
 */
package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ApduResponse implements Parcelable {
    public ApduResponse() {
    }

    private int mAPDURet;
    private byte[] mData;
    private byte mSW1;
    private byte mSW2;

    public int getAPDURet() {
        return mAPDURet;
    }

    public byte[] getData() {
        return mData;
    }

    public byte getSW1() {
        return mSW1;
    }

    public byte getSW2() {
        return mSW2;
    }

    public void setAPDURet(int ret) {
        mAPDURet = ret;
    }

    public void setData(byte[] data) {
        mData = data;
    }

    public void setSW1(byte sw1) {
        mSW1 = sw1;
    }

    public void setSW2(byte sw2) {
        mSW2 = sw2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mAPDURet);
        // A null mData is written as length -1 and comes back as null from createByteArray.
        dest.writeByteArray(mData);
        dest.writeByte(mSW1);
        dest.writeByte(mSW2);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reordering would shift every later field.
     */
    public ApduResponse(Parcel in) {
        mAPDURet = in.readInt();
        mData = in.createByteArray();
        mSW1 = in.readByte();
        mSW2 = in.readByte();
    }

    public static final Creator<ApduResponse> CREATOR = new Creator<ApduResponse>() {
        @Override
        public ApduResponse createFromParcel(Parcel in) {
            return new ApduResponse(in);
        }

        @Override
        public ApduResponse[] newArray(int size) {
            return new ApduResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
