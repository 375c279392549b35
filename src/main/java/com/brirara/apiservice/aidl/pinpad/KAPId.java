/*
 * Identifies a KAP by region id and number. The Parcel form keeps both full ints, but getBytes()
 * first narrows each to a short, so the two forms can differ for large values.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtil;

public class KAPId implements Parcelable {

    public int regionId;
    public int kapNum;

    public KAPId() {

    }

    public KAPId(int regionId, int kapNum) {
        this.regionId = regionId;
        this.kapNum = kapNum;
    }

    public byte[] getBytes() {
        // The (short) cast keeps the low 16 bits, so regionId 70000 packs as 4464 (70000 - 65536),
        // while a Parcel round trip keeps 70000.
        return ByteUtil.merage(ByteUtil.getBytes((short) regionId), ByteUtil.getBytes((short) kapNum));
    }

    public int getKapNum() {
        return kapNum;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setKapNum(int kapNum) {
        this.kapNum = kapNum;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor, which reads regionId first.
        dest.writeInt(this.regionId);
        dest.writeInt(this.kapNum);
    }

    public KAPId(Parcel in) {
        regionId = in.readInt();
        kapNum = in.readInt();
    }

    public static final Parcelable.Creator<KAPId> CREATOR = new Parcelable.Creator<KAPId>() {
        public KAPId createFromParcel(Parcel in) {
            return new KAPId(in);
        }

        public KAPId[] newArray(int size) {
            return new KAPId[size];
        }
    };
}
