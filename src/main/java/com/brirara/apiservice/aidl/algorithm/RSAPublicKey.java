/*
 * Carries an RSA public key's bit length, modulus and exponent as a Parcelable so it can be passed
 * between processes. writeToParcel writes bits, modulus and exponent, and readFromParcel must read
 * them back in that same order.
 */
package com.brirara.apiservice.aidl.algorithm;

import android.os.Parcel;
import android.os.Parcelable;

public class RSAPublicKey implements Parcelable {
    private int bits;
    private byte[] modulus;
    private byte[] exponent;

    public RSAPublicKey() {
    }

    public static final Creator<RSAPublicKey> CREATOR = new Creator<RSAPublicKey>() {
        @Override public RSAPublicKey createFromParcel(Parcel source) {
            return new RSAPublicKey(source);
        }

        @Override public RSAPublicKey[] newArray(int size) {
            return new RSAPublicKey[size];
        }
    };

    public RSAPublicKey(Parcel in) {
        this.readFromParcel(in);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Only the Parcel constructor calls this. A null array written with writeByteArray comes back
     * as null from createByteArray, so modulus or exponent may still be null after reading.
     */
    private void readFromParcel(Parcel dest) {
        bits = dest.readInt();
        modulus = dest.createByteArray();
        exponent = dest.createByteArray();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bits);
        dest.writeByteArray(modulus);
        dest.writeByteArray(exponent);
    }

    public int getBits() {
        return bits;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }
}
