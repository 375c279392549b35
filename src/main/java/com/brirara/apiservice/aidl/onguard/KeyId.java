/*
 * Identifies a key by three ints, regionId, kapNum and keyIndex, and moves them through a Parcel
 * as three plain ints in that order. E2EEConfig, KSNConfig and SDEConfig each embed one and write
 * it with writeParcelable.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyId implements Parcelable {

    private int regionId;
    private int kapNum;
    private int keyIndex;

    public KeyId() { }

    /**
     * No type tag or length is stored, so order alone tells the fields apart. KeyId(1, 4, 9)
     * writes 1, 4, 9, and reading kapNum first would give kapNum 1 and regionId 4.
     */
    public KeyId(Parcel in) {
        regionId = in.readInt();
        kapNum = in.readInt();
        keyIndex = in.readInt();
    }

    public int getKapNum() {
        return kapNum;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setKapNum(int kapNum) {
        this.kapNum = kapNum;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public static final Creator<KeyId> CREATOR = new Creator<KeyId>() {
        @Override
        public KeyId createFromParcel(Parcel in) {
            return new KeyId(in);
        }

        @Override
        public KeyId[] newArray(int size) {
            return new KeyId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(regionId);
        dest.writeInt(kapNum);
        dest.writeInt(keyIndex);
    }

    public KeyId(int regionId, int kapNum, int keyIndex) {
        this.regionId = regionId;
        this.kapNum = kapNum;
        this.keyIndex = keyIndex;
    }
}
