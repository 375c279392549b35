package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.ByteUtils;

/**
 * Parcelable key description. The parcel order is the six ints from srcKeyType to dstKeyLen, then
 * dstKeyData, writeKeyTimeMs and callingPkgName. CREATOR, readFromParcel and writeToParcel must
 * all use this same order.
 */
public class PedKeyInfo implements Parcelable {
    public static final Parcelable.Creator<PedKeyInfo> CREATOR = new Parcelable.Creator() { // from class: com.pos.sdk.security.PedKeyInfo.1
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readPedKeyInfo(parcel);
        }

        public PedKeyInfo readPedKeyInfo(Parcel parcel) {
            // The argument order matches the constructor parameters, which follow the parcel
            // order.
            return new PedKeyInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.createByteArray(), parcel.readLong(), parcel.readString());
        }

        public PedKeyInfo[] newPedKeyInfoArray(int i) {
            return new PedKeyInfo[i];
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newPedKeyInfoArray(i);
        }
    };
    public String callingPkgName;
    public int dstAlgorithm;
    public byte[] dstKeyData;
    public int dstKeyIdx;
    public int dstKeyLen;
    public int dstKeyType;
    /**
     * This field is never written to the Parcel. Every constructor allocates a fresh zeroed
     * 10-byte array, and readFromParcel leaves it as it is, so its content never crosses a process
     * boundary.
     */
    public byte[] reserved;
    public int srcKeyIdx;
    public int srcKeyType;
    public long writeKeyTimeMs;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public PedKeyInfo() {
        this.srcKeyType = 0;
        this.srcKeyIdx = 0;
        this.dstKeyType = 0;
        this.dstKeyIdx = 0;
        this.dstAlgorithm = 0;
        this.dstKeyLen = 0;
        this.dstKeyData = null;
        this.reserved = new byte[10];
        this.writeKeyTimeMs = 0L;
        this.callingPkgName = null;
    }

    /**
     * With this constructor writeKeyTimeMs stays 0 and callingPkgName stays null.
     */
    public PedKeyInfo(int i, int i2, int i3, int i4, int i5, int i6, byte[] bArr) {
        this.srcKeyType = i;
        this.srcKeyIdx = i2;
        this.dstKeyType = i3;
        this.dstKeyIdx = i4;
        this.dstAlgorithm = i5;
        this.dstKeyLen = i6;
        this.dstKeyData = bArr;
        this.reserved = new byte[10];
    }

    public PedKeyInfo(int i, int i2, int i3, int i4, int i5, int i6, byte[] bArr, long j, String str) {
        this.srcKeyType = i;
        this.srcKeyIdx = i2;
        this.dstKeyType = i3;
        this.dstKeyIdx = i4;
        this.dstAlgorithm = i5;
        this.dstKeyLen = i6;
        this.dstKeyData = bArr;
        this.reserved = new byte[10];
        this.writeKeyTimeMs = j;
        this.callingPkgName = str;
    }

    /**
     * This copy shares the dstKeyData array with the source rather than duplicating it, so a
     * change to the array shows in both objects. The reserved field gets a new zeroed array
     * instead of the source's content.
     */
    public PedKeyInfo(PedKeyInfo pedKeyInfo) {
        this.srcKeyType = pedKeyInfo.srcKeyType;
        this.srcKeyIdx = pedKeyInfo.srcKeyIdx;
        this.dstKeyType = pedKeyInfo.dstKeyType;
        this.dstKeyIdx = pedKeyInfo.dstKeyIdx;
        this.dstAlgorithm = pedKeyInfo.dstAlgorithm;
        this.dstKeyLen = pedKeyInfo.dstKeyLen;
        this.dstKeyData = pedKeyInfo.dstKeyData;
        this.reserved = new byte[10];
        this.writeKeyTimeMs = pedKeyInfo.writeKeyTimeMs;
        this.callingPkgName = pedKeyInfo.callingPkgName;
    }

    public String toString() {
        String str = "srcKeyType= " + this.srcKeyType + ", ";
        String str2 = str + ("srcKeyIdx= " + this.srcKeyIdx + ", ");
        String str3 = str2 + ("dstKeyType= " + this.dstKeyType + ", ");
        String str4 = str3 + ("dstKeyIdx= " + this.dstKeyIdx + ", ");
        String str5 = str4 + ("dstAlgorithm= " + this.dstAlgorithm + ", ");
        String str6 = str5 + ("dstKeyLen= " + this.dstKeyLen + ", ");
        String str7 = str6 + ("dstKeyData= " + ByteUtils.bytesToHexString(this.dstKeyData) + ", ");
        String str8 = str7 + ("writeKeyTimeMs= " + this.writeKeyTimeMs + ", ");
        return "PedKeyInfo:" + (str8 + ("callingPkgName= " + this.callingPkgName));
    }

    /**
     * Fields are updated in place in parcel order; reserved is left unchanged.
     */
    public void readFromParcel(Parcel parcel) {
        this.srcKeyType = parcel.readInt();
        this.srcKeyIdx = parcel.readInt();
        this.dstKeyType = parcel.readInt();
        this.dstKeyIdx = parcel.readInt();
        this.dstAlgorithm = parcel.readInt();
        this.dstKeyLen = parcel.readInt();
        this.dstKeyData = parcel.createByteArray();
        this.writeKeyTimeMs = parcel.readLong();
        this.callingPkgName = parcel.readString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.srcKeyType);
        parcel.writeInt(this.srcKeyIdx);
        parcel.writeInt(this.dstKeyType);
        parcel.writeInt(this.dstKeyIdx);
        parcel.writeInt(this.dstAlgorithm);
        parcel.writeInt(this.dstKeyLen);
        parcel.writeByteArray(this.dstKeyData);
        parcel.writeLong(this.writeKeyTimeMs);
        parcel.writeString(this.callingPkgName);
    }
}
