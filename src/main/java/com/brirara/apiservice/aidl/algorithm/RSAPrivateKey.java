/*
 * Holds the parts of an RSA private key as raw byte arrays so the key can cross process boundaries
 * in a Parcel, and can derive the matching RSAPublicKey. writeToParcel and readFromParcel must
 * keep one field order: bits, modulus, public exponent, private exponent, coefficient, then a
 * count followed by the prime exponents, then a count followed by the primes. Setters store the
 * arrays they are given and getters return those same references, so later changes by a caller
 * show up in the key.
 */
package com.brirara.apiservice.aidl.algorithm;

import android.os.Parcel;
import android.os.Parcelable;

public class RSAPrivateKey implements Parcelable {
    private int bits;
    private byte[] modulus;
    private byte[] pubExp;
    private byte[] exponent;
    private byte[] coefficient;
    private byte[][] prmExp;
    private byte[][] prime;


    public RSAPrivateKey() {
    }

    /**
     * Parcel readers use this to rebuild keys; createFromParcel reads the fields back in the order
     * writeToParcel wrote them.
     */
    public static final Creator<RSAPrivateKey> CREATOR = new Creator<RSAPrivateKey>() {
        @Override public RSAPrivateKey createFromParcel(Parcel source) {
            return new RSAPrivateKey(source);
        }

        @Override public RSAPrivateKey[] newArray(int size) {
            return new RSAPrivateKey[size];
        }
    };

    public RSAPrivateKey(Parcel in) {
        this.readFromParcel(in);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Each list of arrays is read as a count followed by that many arrays. A count of 0 yields an
     * empty outer array rather than null, so a key written with null prime lists comes back with
     * empty ones.
     */
    public void readFromParcel(Parcel dest) {
        int len;
        int i;

        bits = dest.readInt();
        modulus = dest.createByteArray();
        pubExp = dest.createByteArray();
        exponent = dest.createByteArray();
        coefficient = dest.createByteArray();

        len = dest.readInt();
        prmExp = new byte[len][];
        for (i = 0; i < len; i++) {
            prmExp[i] = dest.createByteArray();
        }

        len = dest.readInt();
        prime = new byte[len][];
        for (i = 0; i < len; i++) {
            prime[i] = dest.createByteArray();
        }
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int len;

        dest.writeInt(bits);
        dest.writeByteArray(modulus);
        dest.writeByteArray(pubExp);
        dest.writeByteArray(exponent);
        dest.writeByteArray(coefficient);

        // The count goes first so readFromParcel can size the outer array before it reads the
        // entries.
        if (prmExp != null) {
            len = prmExp.length;
            dest.writeInt(len);
            for (int i = 0; i < len; i++) {
                dest.writeByteArray(prmExp[i]);
            }
        } else {
            // readFromParcel always expects a length
            dest.writeInt(0);
        }
        if (prime != null) {
            len = prime.length;
            dest.writeInt(len);
            for (int i = 0; i < len; i++) {
                dest.writeByteArray(prime[i]);
            }
        } else {
            dest.writeInt(0);
        }
    }

    public int getBits() {
        return bits;
    }

    public byte[] getCoefficient() {
        return coefficient;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public byte[][] getPrime() {
        return prime;
    }

    public byte[][] getPrimeExponent() {
        return prmExp;
    }

    public byte[] getPublicExponent() {
        return pubExp;
    }

    /**
     * Copies at most the first 256 bytes of the modulus and of the public exponent into a new
     * RSAPublicKey. For example, a 300-byte modulus is cut to 256 bytes, while a 3-byte exponent
     * stays 3 bytes. modulus and pubExp must be non-null here, or reading .length throws
     * NullPointerException.
     */
    public RSAPublicKey obtainPublicKey() {
        RSAPublicKey publicKey = new RSAPublicKey();
        publicKey.setBits(bits);
        byte[] modulus = new byte[Math.min(this.modulus.length, 256)];
        System.arraycopy(this.modulus, 0, modulus, 0, modulus.length);
        publicKey.setModulus(modulus);

        byte[] exponent = new byte[Math.min(this.pubExp.length, 256)];
        System.arraycopy(this.pubExp, 0, exponent, 0, exponent.length);
        publicKey.setExponent(exponent);
        return publicKey;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    public void setCoefficient(byte[] coefficient) {
        this.coefficient = coefficient;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    public void setPrime(byte[][] prime) {
        this.prime = prime;
    }

    public void setPrimeExponent(byte[][] prmExp) {
        this.prmExp = prmExp;
    }

    public void setPublicExponent(byte[] pubExp) {
        this.pubExp = pubExp;
    }
}
