package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.ByteUtils;

import java.util.Arrays;

/**
 * Parcelable that holds three byte arrays, any of which may be null. writeToParcel writes modData,
 * expData and iccRandomData in that order, and CREATOR and readFromParcel read them back the same
 * way.
 */
public class PedRsaPinKey implements Parcelable {
    public static final Parcelable.Creator<PedRsaPinKey> CREATOR = new Parcelable.Creator() { // from class: com.pos.sdk.security.PedRsaPinKey.1
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readPedRsaPinKey(parcel);
        }

        public PedRsaPinKey readPedRsaPinKey(Parcel parcel) {
            return new PedRsaPinKey(parcel.createByteArray(), parcel.createByteArray(), parcel.createByteArray());
        }

        public PedRsaPinKey[] newPedRsaPinKeyArray(int i) {
            return new PedRsaPinKey[i];
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newPedRsaPinKeyArray(i);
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

    /**
     * The given arrays are stored without copying, so later changes to them show here.
     */
    public PedRsaPinKey(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        this.modData = bArr;
        this.expData = bArr2;
        this.iccRandomData = bArr3;
    }

    /**
     * Deep copy: each non-null array is duplicated, and each null array in the source stays null
     * here.
     */
    public PedRsaPinKey(PedRsaPinKey pedRsaPinKey) {
        byte[] bArr = pedRsaPinKey.modData;
        if (bArr != null) {
            this.modData = Arrays.copyOf(bArr, bArr.length);
        }
        byte[] bArr2 = pedRsaPinKey.expData;
        if (bArr2 != null) {
            this.expData = Arrays.copyOf(bArr2, bArr2.length);
        }
        byte[] bArr3 = pedRsaPinKey.iccRandomData;
        if (bArr3 != null) {
            this.iccRandomData = Arrays.copyOf(bArr3, bArr3.length);
        }
    }

    public String toString() {
        String str = "modData= " + ByteUtils.bytesToHexString(this.modData) + ", ";
        String str2 = str + ("expData= " + ByteUtils.bytesToHexString(this.expData) + ", ");
        return "PedRsaPinKey:" + (str2 + ("iccRandomData= " + ByteUtils.bytesToHexString(this.iccRandomData)));
    }

    /**
     * All three fields are overwritten from the Parcel. A null written by writeToParcel reads back
     * as null.
     */
    public void readFromParcel(Parcel parcel) {
        this.modData = parcel.createByteArray();
        this.expData = parcel.createByteArray();
        this.iccRandomData = parcel.createByteArray();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByteArray(this.modData);
        parcel.writeByteArray(this.expData);
        parcel.writeByteArray(this.iccRandomData);
    }
}
