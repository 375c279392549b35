package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An class of the PIN verification result
 */
public class PinVerifyResult implements Parcelable {

    private byte mAPDURet;
    private byte mSW1;
    private byte mSW2;

    /**
     * Gets the result of APDU command(get challenge and PIN verificatin)
     * @return The result of APDU command
     */
    public byte getAPDURet() {
        return mAPDURet;
    }

    /**
     * Gets SW1, the return status
     * @return SW1
     */
    public byte getSW1() {
        return mSW1;
    }

    /**
     * Gets SW2, details.
     * @return SW2
     */
    public byte getSW2() {
        return mSW2;
    }

    /**
     * Sets the result of APDU command(get challenge and PIN verificatin).
     * @param APDURet result of APDU command
     */
    public void setAPDURet(byte APDURet) {
        mAPDURet = APDURet;
    }

    /**
     * Sets the return status (SW1).
     * @param SW1 SW1
     */
    public void setSW1(byte SW1) {
        mSW1 = SW1;
    }

    /**
     * Sets the detailed information (SW2).
     * @param SW2 SW2
     */
    public void setSW2(byte SW2) {
        mSW2 = SW2;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three single bytes in a fixed order. The constructor and readFromParcel both depend on
        // this exact order.
        dest.writeByte(mAPDURet);
        dest.writeByte(mSW1);
        dest.writeByte(mSW2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PinVerifyResult> CREATOR = new Creator<PinVerifyResult>() {
        public PinVerifyResult createFromParcel(Parcel source) {
            return new PinVerifyResult(source);
        }

        public PinVerifyResult[] newArray(int size) {
            return new PinVerifyResult[size];
        }
    };

    public PinVerifyResult(Parcel in) {
        mAPDURet = in.readByte();
        mSW1 = in.readByte();
        mSW2 = in.readByte();
    }

    /**
     * Lets an existing object be refilled from a reply Parcel. Its read order must stay in step
     * with writeToParcel and with the constructor.
     */
    public void readFromParcel(Parcel in) {
        mAPDURet = in.readByte();
        mSW1 = in.readByte();
        mSW2 = in.readByte();
    }

    public PinVerifyResult() {
    }

}
