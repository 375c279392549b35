/*
 * Carries one CA public key record (RID, flag, key modulus and exponent, checksum and two
 * algorithm bytes) between processes as an Android Parcelable. POIEmvCoreManager.addCaPublicKey
 * sends such records to the emv core service, and getCaPublicKeyList returns a list of them.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

public class CaPublicKeyInfo implements Parcelable {
    public byte[] RID;
    public byte flag;
    public byte hashAlgo;
    public byte pkAlgo;
    public byte[] module;
    public byte[] exponent;
    public byte[] checksum;


    public static final int KEY_TYPE_0 = 0;
    public static final int KEY_TYPE_1 = 1;
    public static final int KEY_TYPE_1_B = 1;
    public static final int KEY_TYPE_4 = 4;

    public CaPublicKeyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order differs from the declaration order because hashAlgo and pkAlgo go last,
        // after checksum. The Parcel constructor reads in this same order, so moving a line on
        // either side alone shifts every later field.
        parcel.writeByteArray(this.RID);
        parcel.writeByte(this.flag);
        parcel.writeByteArray(this.module);
        parcel.writeByteArray(this.exponent);
        parcel.writeByteArray(this.checksum);
        parcel.writeByte(this.hashAlgo);
        parcel.writeByte(this.pkAlgo);
    }

    public CaPublicKeyInfo(Parcel in) {
        // A null array written by writeByteArray comes back as null from createByteArray, so unset
        // arrays survive the round trip as null.
        this.RID = in.createByteArray();
        this.flag = in.readByte();
        this.module = in.createByteArray();
        this.exponent = in.createByteArray();
        this.checksum = in.createByteArray();
        this.hashAlgo = in.readByte();
        this.pkAlgo = in.readByte();
    }

    public static final Parcelable.Creator<CaPublicKeyInfo> CREATOR = new Parcelable.Creator<CaPublicKeyInfo>() {
        @Override
        public CaPublicKeyInfo createFromParcel(Parcel parcel) {
            return new CaPublicKeyInfo(parcel);
        }

        @Override
        public CaPublicKeyInfo[] newArray(int i) {
            return new CaPublicKeyInfo[i];
        }
    };

}
