package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An class of the PIN public keys(External Available)
 */
public class PinPublicKey implements Parcelable {

    /**
     * Modulus bounds in bits. The 2048-bit maximum fixes PEUK_MOD_BYTE_LEN at 2048 >> 3 = 256
     * bytes.
     */
    public static final int PEUK_MOD_MAX_BIT_LEN = 2048;
    public static final int PEUK_MOD_MIN_BIT_LEN = 508;
    /**
     * Exponent bound in bits. It gives PEUK_EXP_BYTE_LEN as 1024 >> 3 = 128 bytes.
     */
    public static final int PEUK_EXP_MAX_BIT_LEN = 1024;

    /** The byte-length of modulus in the public key */
    public static final int PEUK_MOD_BYTE_LEN = (PEUK_MOD_MAX_BIT_LEN >> 3);

    /** The byte-length of exponent in the public key */
    public static final int PEUK_EXP_BYTE_LEN = (PEUK_EXP_MAX_BIT_LEN >> 3);

    /** The byte-length of RID in the public key */
    public static final int PEUK_RID_BYTE_LEN = 5;

    /** The byte-length of the hash value of the public key */
    public static final int PEUK_HASH_BYTE_LEN = 20;

    /**
     * The byte-length of the expired date of certificate.
     * All the days are expressed as YYYYMMDD, occupying exactly 4 bytes
     */
    public static final int PEUK_EXPIRED_DATA_LEN = 4;

    /** The RID value */
    public byte[] mRid;

    /** The master index (1 byte) */
    public byte mIndex;

    /** The expired date of the certificate, expressed as YYYYMMDD (4 bytes) */
    public byte[] mExpiredDate;

    /** The hash value of the public key */
    public byte[] mHash;

    /** The modulus of public key, length=0 if removing the corresponding public key */
    public byte[] mMod;

    /** The exponent of public key */
    public byte[] mExp;

    /** Whether to contain the hash valued of the public keys */
    public byte mHasHash;


    /**
     * Gets the exponent.
     * @return The exponent
     */
    public byte[] getExp() {
        return mExp;
    }

    /**
     * Gets expired date.
     * @return The expired date, format "YYYYMMDD".
     */
    public byte[] getExpiredDate() {
        return mExpiredDate;
    }

    /**
     * Gets the flag of whether to contain hash.
     * @return The flag of whether to contain hash
     */
    public byte getHasHash() {
        return mHasHash;
    }

    /**
     * Gets the hash in the public key
     * @return The hash value
     */
    public byte[] getHash() {
        return mHash;
    }

    /**
     * Get the master index
     * @return The master index
     */
    public byte getIndex() {
        return mIndex;
    }

    /**
     * Gets the modulus of public key
     * @return The modulus of public key,
     *              length=0 if removing the corresponding public key
     */
    public byte[] getMod() {
        return mMod;
    }

    /**
     * Gets the RID
     * @return The RID
     */
    public byte[] getRid() {
        return mRid;
    }

    /**
     * Sets the exponent
     * @param Exp The exponent (hex format)
     */
    public void setExp(byte[] Exp) {
        mExp = Exp;
    }

    /**
     * Sets expired date of public key
     * @param expiredDate format "YYYYMMDD", 4 bytes
     */
    public void setExpiredDate(byte[] expiredDate) {
        mExpiredDate = expiredDate;
    }

    /**
     * Sets the flag of whether to contain the hash, 0 is without hash,
     *                      1 is with hash
     * @param hasHash The hash flag
     */
    public void setHasHash(byte hasHash) {
        mHasHash = hasHash;
    }

    /**
     * Sets hash valued of the public keys
     * @param Hash Hash valued of the public keys (hex format)
     */
    public void setHash(byte[] Hash) {
        mHash = Hash;
    }

    /**
     * Sets the master index, 1 byte
     * @param index The master index
     */
    public void setIndex(byte index) {
        mIndex = index;
    }

    /**
     * Sets the modulus of public key, length=0 if removing the
     * corresponding public key
     * @param Mod Modulus of public key (hex format)
     */
    public void setMod(byte[] Mod) {
        mMod = Mod;
    }

    /**
     * Sets the RID of public key, 5 bytes
     * @param RID RID of public key (hex format)
     */
    public void setRid(byte[] RID) {
        mRid = RID;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. Fields are read back by
        // position, so reordering one side shifts every later field.
        dest.writeByte(mIndex);
        // writeByteArray accepts null and records it, so an unset array comes back as null rather
        // than as an empty array.
        dest.writeByteArray(mRid);
        // An empty modulus is meaningful: it marks removal of the public key. Because of that,
        // null and length 0 must not be treated as the same thing.
        dest.writeByteArray(mMod);
        dest.writeByteArray(mExp);
        dest.writeByteArray(mExpiredDate);
        dest.writeByteArray(mHash);
        // The flag goes last on the wire, although it is declared before the arrays. The
        // constructor reads it last as well.
        dest.writeByte(mHasHash);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PinPublicKey> CREATOR = new Creator<PinPublicKey>() {
        public PinPublicKey createFromParcel(Parcel source) {
            return new PinPublicKey(source);
        }

        public PinPublicKey[] newArray(int size) {
            return new PinPublicKey[size];
        }
    };

    public PinPublicKey(Parcel in) {
        // Read in the same order as writeToParcel: index, RID, modulus, exponent, date, hash,
        // flag.
        mIndex = in.readByte();
        mRid = in.createByteArray();
        mMod = in.createByteArray();
        mExp = in.createByteArray();
        mExpiredDate = in.createByteArray();
        mHash = in.createByteArray();
        mHasHash = in.readByte();
    }

    public PinPublicKey() {
    }
}
