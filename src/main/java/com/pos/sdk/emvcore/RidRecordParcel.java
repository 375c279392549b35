/*
 * Moves a record through an Android Parcel: an RID byte array, a single flag byte and a payload
 * byte array, always in that field order.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

public class RidRecordParcel implements Parcelable {
	public byte [] RID;
	public byte flag;	
	public byte[] payload;
	
	public RidRecordParcel() {
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(RID);
		dest.writeByte(flag);
		dest.writeByteArray(payload);
	}

	@Override
	public int describeContents() {
		return 0x0;
	}
	
	/**
	 * Must read the three fields in the same order writeToParcel writes them, because the Parcel
	 * stream holds no names. A null RID or payload comes back as null.
	 */
	public RidRecordParcel(Parcel srcParcel) {
		RID = srcParcel.createByteArray();
		flag = srcParcel.readByte();
		payload = srcParcel.createByteArray();
	}
	
	public static final Parcelable.Creator<RidRecordParcel> CREATOR = new Parcelable.Creator<RidRecordParcel>() {
		public RidRecordParcel createFromParcel(Parcel in) {
            return new RidRecordParcel(in);
        }

        public RidRecordParcel[] newArray(int size) {
            return new RidRecordParcel[size];
        }
    };
}
