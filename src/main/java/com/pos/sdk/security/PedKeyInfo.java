/*
 * Describes one key transfer for Binder calls: a source key slot, a destination slot with its
 * algorithm, length and key bytes, plus a write time and a calling package name. writeToParcel
 * writes six ints, the key bytes, a long and a string in that order. Both the CREATOR and
 * readFromParcel read them back in the same order, so any change must be made in all three places.
 * The reserved array is not part of the parcel.
 */
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.ByteUtils;

public class PedKeyInfo implements Parcelable {
    public static final Parcelable.Creator<PedKeyInfo> CREATOR = new Parcelable.Creator() { // from class: com.pos.sdk.security.PedKeyInfo.1
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readPedKeyInfo(parcel);
        }

        public PedKeyInfo readPedKeyInfo(Parcel parcel) {
            // Java evaluates these arguments left to right, which matches writeToParcel's order:
            // srcKeyType, srcKeyIdx, dstKeyType, dstKeyIdx, dstAlgorithm, dstKeyLen, dstKeyData,
            // writeKeyTimeMs, callingPkgName.
            return new PedKeyInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.createByteArray(), parcel.readLong(), parcel.readString());
        }

        public PedKeyInfo[] newPedKeyInfoArray(int size) {
            return new PedKeyInfo[size];
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return newPedKeyInfoArray(size);
        }
    };
    public String callingPkgName;
    public int dstAlgorithm;
    public byte[] dstKeyData;
    public int dstKeyIdx;
    public int dstKeyLen;
    public int dstKeyType;
    /**
     * Never written to or read from a parcel. Each constructor sets it to a fresh zero-filled
     * array of 10 bytes, and readFromParcel leaves it as it was.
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
     * Leaves writeKeyTimeMs at 0 and callingPkgName at null, through Java's field defaults.
     */
    public PedKeyInfo(int srcKeyType, int srcKeyIdx, int dstKeyType, int dstKeyIdx, int dstAlgorithm, int dstKeyLen, byte[] dstKeyData) {
        this.srcKeyType = srcKeyType;
        this.srcKeyIdx = srcKeyIdx;
        this.dstKeyType = dstKeyType;
        this.dstKeyIdx = dstKeyIdx;
        this.dstAlgorithm = dstAlgorithm;
        this.dstKeyLen = dstKeyLen;
        this.dstKeyData = dstKeyData;
        this.reserved = new byte[10];
    }

    public PedKeyInfo(int srcKeyType, int srcKeyIdx, int dstKeyType, int dstKeyIdx, int dstAlgorithm, int dstKeyLen, byte[] dstKeyData, long writeKeyTimeMs, String callingPkgName) {
        this.srcKeyType = srcKeyType;
        this.srcKeyIdx = srcKeyIdx;
        this.dstKeyType = dstKeyType;
        this.dstKeyIdx = dstKeyIdx;
        this.dstAlgorithm = dstAlgorithm;
        this.dstKeyLen = dstKeyLen;
        this.dstKeyData = dstKeyData;
        this.reserved = new byte[10];
        this.writeKeyTimeMs = writeKeyTimeMs;
        this.callingPkgName = callingPkgName;
    }

    /**
     * Takes each parcelled field from the source, while reserved gets a new 10-byte array rather
     * than the source's contents.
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

    /**
     * Builds "PedKeyInfo:" followed by name= value pairs joined by ", ", with the key bytes shown
     * as hex. For example, srcKeyType 1 and srcKeyIdx 2 begin the text "PedKeyInfo:srcKeyType= 1,
     * srcKeyIdx= 2, ".
     */
    public String toString() {
        String upToSrcKeyType = "srcKeyType= " + this.srcKeyType + ", ";
        String upToSrcKeyIdx = upToSrcKeyType + ("srcKeyIdx= " + this.srcKeyIdx + ", ");
        String upToDstKeyType = upToSrcKeyIdx + ("dstKeyType= " + this.dstKeyType + ", ");
        String upToDstKeyIdx = upToDstKeyType + ("dstKeyIdx= " + this.dstKeyIdx + ", ");
        String upToDstAlgorithm = upToDstKeyIdx + ("dstAlgorithm= " + this.dstAlgorithm + ", ");
        String upToDstKeyLen = upToDstAlgorithm + ("dstKeyLen= " + this.dstKeyLen + ", ");
        String upToDstKeyData = upToDstKeyLen + ("dstKeyData= " + ByteUtils.bytesToHexString(this.dstKeyData) + ", ");
        String upToWriteKeyTimeMs = upToDstKeyData + ("writeKeyTimeMs= " + this.writeKeyTimeMs + ", ");
        return "PedKeyInfo:" + (upToWriteKeyTimeMs + ("callingPkgName= " + this.callingPkgName));
    }

    /**
     * Overwrites every parcelled field in place, reading in the order writeToParcel used. Reading
     * out of order would shift values into the wrong fields, because the parcel holds no field
     * names.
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
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.srcKeyType);
        parcel.writeInt(this.srcKeyIdx);
        parcel.writeInt(this.dstKeyType);
        parcel.writeInt(this.dstKeyIdx);
        parcel.writeInt(this.dstAlgorithm);
        parcel.writeInt(this.dstKeyLen);
        // The reading side gets these bytes back as a new array from createByteArray, placed
        // between dstKeyLen and writeKeyTimeMs.
        parcel.writeByteArray(this.dstKeyData);
        parcel.writeLong(this.writeKeyTimeMs);
        parcel.writeString(this.callingPkgName);
    }
}
