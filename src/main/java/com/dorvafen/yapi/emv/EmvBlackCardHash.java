/*
 * Holds a key length byte, key bytes and hash bytes, and carries them between processes as a
 * Parcelable. The fields are public and also have getters and setters, so either route changes the
 * same object.
 */
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvBlackCardHash implements Parcelable {

    // the length of hashKey
    public byte hashKeyLen;

    //encrypt key to encrypt hash
    public byte[] hashKey;

    // hash result
    public byte[] hash;

    public EmvBlackCardHash() {
    }

    public byte[] getHash() {
        return hash;
    }

    public byte[] getHashKey() {
        return hashKey;
    }

    public byte getHashKeyLen() {
        return hashKeyLen;
    }

    public void setHash(byte[] hash) {
        this.hash = hash;
    }

    public void setHashKey(byte[] hashKey) {
        this.hashKey = hashKey;
    }

    public void setHashKeyLen(byte hashKeyLen) {
        this.hashKeyLen = hashKeyLen;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (length byte, key, hash) must match the Parcel constructor; swapping the
        // two arrays would not fail, it would just put the key bytes in hash.
        dest.writeByte(hashKeyLen);
        dest.writeByteArray(hashKey);
        dest.writeByteArray(hash);
    }

    public static final Parcelable.Creator<EmvBlackCardHash> CREATOR = new Parcelable.Creator<EmvBlackCardHash>() {
        @Override
        public EmvBlackCardHash createFromParcel(Parcel source) {
            return new EmvBlackCardHash(source);
        }

        @Override
        public EmvBlackCardHash[] newArray(int size) {
            return new EmvBlackCardHash[size];
        }
    };

    public EmvBlackCardHash(Parcel source) {
        // hashKeyLen is read back as written; nothing in this class checks it against
        // hashKey.length.
        this.hashKeyLen = source.readByte();
        this.hashKey = source.createByteArray();
        this.hash = source.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
