/*
 * Holds three byte arrays, named for a modulus, an exponent and ICC random data, and moves them
 * across Binder calls as a Parcelable. All three are written and read in the order modData,
 * expData, iccRandomData. The CREATOR, readFromParcel and writeToParcel must all keep that order,
 * because the parcel holds no field names and a swap would silently exchange the arrays.
 */
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.ByteUtils;

import java.util.Arrays;

public class PedRsaPinKey implements Parcelable {
    public static final Parcelable.Creator<PedRsaPinKey> CREATOR = new Parcelable.Creator() { // from class: com.pos.sdk.security.PedRsaPinKey.1
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readPedRsaPinKey(parcel);
        }

        public PedRsaPinKey readPedRsaPinKey(Parcel parcel) {
            // The three createByteArray calls run left to right, which matches the constructor's
            // parameter order of modData, expData and iccRandomData.
            return new PedRsaPinKey(parcel.createByteArray(), parcel.createByteArray(), parcel.createByteArray());
        }

        public PedRsaPinKey[] newPedRsaPinKeyArray(int size) {
            return new PedRsaPinKey[size];
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return newPedRsaPinKeyArray(size);
        }
    };
    public byte[] expData;
    public byte[] iccRandomData;
    public byte[] modData;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public PedRsaPinKey() {
        this.modData = null;
        this.expData = null;
        this.iccRandomData = null;
    }

    public PedRsaPinKey(byte[] modData, byte[] expData, byte[] iccRandomData) {
        this.modData = modData;
        this.expData = expData;
        this.iccRandomData = iccRandomData;
    }

    /**
     * Copies each non-null array, so the new object does not share bytes with the source. A null
     * field in the source stays null here, because the field keeps its default.
     */
    public PedRsaPinKey(PedRsaPinKey pedRsaPinKey) {
        byte[] modData = pedRsaPinKey.modData;
        if (modData != null) {
            this.modData = Arrays.copyOf(modData, modData.length);
        }
        byte[] expData = pedRsaPinKey.expData;
        if (expData != null) {
            this.expData = Arrays.copyOf(expData, expData.length);
        }
        byte[] iccRandomData = pedRsaPinKey.iccRandomData;
        if (iccRandomData != null) {
            this.iccRandomData = Arrays.copyOf(iccRandomData, iccRandomData.length);
        }
    }

    /**
     * Prints all three arrays as hex in field order, after the "PedRsaPinKey:" prefix.
     */
    public String toString() {
        String upToModData = "modData= " + ByteUtils.bytesToHexString(this.modData) + ", ";
        String upToExpData = upToModData + ("expData= " + ByteUtils.bytesToHexString(this.expData) + ", ");
        return "PedRsaPinKey:" + (upToExpData + ("iccRandomData= " + ByteUtils.bytesToHexString(this.iccRandomData)));
    }

    /**
     * Replaces all three fields with new arrays from the parcel, in the order they were written.
     */
    public void readFromParcel(Parcel parcel) {
        this.modData = parcel.createByteArray();
        this.expData = parcel.createByteArray();
        this.iccRandomData = parcel.createByteArray();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(this.modData);
        parcel.writeByteArray(this.expData);
        parcel.writeByteArray(this.iccRandomData);
    }
}
