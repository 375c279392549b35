/*
 * Carries a check mode and a check byte buffer across Android Binder calls as a Parcelable. The
 * CREATOR and readFromParcel both read an int and then a byte array, which is the order
 * writeToParcel writes them, so any added field must be kept in step in all three places.
 */
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.ByteUtils;

import java.util.Arrays;

public class PedKcvInfo implements Parcelable {
    /**
     * Rebuilds an instance from a parcel through the two-argument constructor, so the received
     * object holds the new array that createByteArray returns.
     */
    public static final Parcelable.Creator<PedKcvInfo> CREATOR = new Parcelable.Creator() { // from class: com.pos.sdk.security.PedKcvInfo.1
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readPedKcvInfo(parcel);
        }

        public PedKcvInfo readPedKcvInfo(Parcel parcel) {
            return new PedKcvInfo(parcel.readInt(), parcel.createByteArray());
        }

        public PedKcvInfo[] newPedKcvInfoArray(int size) {
            return new PedKcvInfo[size];
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return newPedKcvInfoArray(size);
        }
    };
    public byte[] checkBuf;
    public int checkMode;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public PedKcvInfo() {
        this.checkMode = 0;
        this.checkBuf = null;
    }

    public PedKcvInfo(int checkMode, byte[] checkBuf) {
        this.checkMode = checkMode;
        this.checkBuf = checkBuf;
    }

    /**
     * Unlike the two-argument constructor, this one copies checkBuf, so later writes to the
     * source's bytes do not show in the copy; a null source buffer leaves this one null.
     */
    public PedKcvInfo(PedKcvInfo pedKcvInfo) {
        this.checkMode = pedKcvInfo.checkMode;
        byte[] checkBuf = pedKcvInfo.checkBuf;
        if (checkBuf != null) {
            this.checkBuf = Arrays.copyOf(checkBuf, checkBuf.length);
        }
    }

    public String toString() {
        String upToCheckMode = "checkMode= " + this.checkMode + ", ";
        return "PedKcvInfo:" + upToCheckMode + ("checkBuf= " + ByteUtils.bytesToHexString(this.checkBuf));
    }

    public void readFromParcel(Parcel parcel) {
        this.checkMode = parcel.readInt();
        this.checkBuf = parcel.createByteArray();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.checkMode);
        parcel.writeByteArray(this.checkBuf);
    }
}
