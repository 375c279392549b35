/*
 * Carries a request's client random, client certificate and client public key as three byte
 * arrays, and moves them across an Android Parcel. writeToParcel emits the arrays in a fixed
 * order, and readFromParcel, reached through CREATOR and the Parcel constructor, reads them back
 * in that same order.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SignCipher request data information
 */
public class ReqInfo implements Parcelable {

    // Client Random
    private byte[] R1;
    // Client Certificate
    private byte[] terminalCrt;
    // Client Public Key
    private byte[] terminalCrt_E;

    /**
     * Getters and setters hand over the stored array reference itself, so a later change to the
     * array shows through.
     */
    public byte[] getR1() {
        return R1;
    }
    public byte[] getTerminalCrt() {
        return terminalCrt;
    }
    public byte[] getTerminalCrt_E() {
        return terminalCrt_E;
    }

    public void setR1(byte[] R1) {
        this.R1 = R1;
    }
    public void setTerminalCrt(byte[] terminalCrt) {
        this.terminalCrt = terminalCrt;
    }
    public void setTerminalCrt_E(byte[] terminalCrt_E) {
        this.terminalCrt_E = terminalCrt_E;
    }

    public ReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order must match readFromParcel exactly; a null array is written as null and comes
        // back as null.
        out.writeByteArray(R1);
        out.writeByteArray(terminalCrt);
        out.writeByteArray(terminalCrt_E);
    }

    public static final Creator<ReqInfo> CREATOR = new Creator<ReqInfo>() {

        public ReqInfo createFromParcel(Parcel source) {
            return new ReqInfo(source);
        }

        public ReqInfo[] newArray(int size) {
            return new ReqInfo[size];
        }
    };

    public ReqInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads R1, terminalCrt and terminalCrt_E in written order; reordering either side would shift
     * every field.
     */
    public void readFromParcel(Parcel in) {
        R1 = in.createByteArray();
        terminalCrt = in.createByteArray();
        terminalCrt_E = in.createByteArray();
    }
}
