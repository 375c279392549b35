package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SignCipher output data information
 */
public class SignOut implements Parcelable {

    // encrypt result
    private byte[] mSignature;
    // certificate state
    private int mCIDState;

    /**
     * get signature result
     * @return signature result
     */
    public byte[] getSignature() {
        return mSignature;
    }
    /**
     * get CID state
     * @return result of byte[0x00] or byte[0xa0]
     */
    public int getCIDState() {
        return mCIDState;
    }

    public void setSignature(byte[] signature) {
        mSignature = signature;
    }

    public void setCIDState(int cidState) {
        // Only the low 8 bits are kept. For example, -96 (byte 0xa0) is stored as 160, which is
        // the value isValidCID tests for.
        mCIDState = 0xff & cidState;
    }

    /**
     * @return true: means that PED certificate is valid;
     *          false: means that PED certificate is unusable
     */
    public boolean isValidCID() {
        // Any state other than exactly 0xa0, including the initial 0, counts as unusable.
        return mCIDState == 0xa0;
    }

    public SignOut() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The state int goes before the signature. readFromParcel reads them in the same order.
        out.writeInt(mCIDState);
        out.writeByteArray(mSignature);
    }

    public static final Creator<SignOut> CREATOR = new Creator<SignOut>() {

        public SignOut createFromParcel(Parcel source) {
            return new SignOut(source);
        }

        public SignOut[] newArray(int size) {
            return new SignOut[size];
        }
    };

    public SignOut(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        // The value is stored as read, without the 0xff mask that setCIDState applies.
        mCIDState = in.readInt();
        mSignature = in.createByteArray();
    }
}
