/*
 * Carries two byte arrays across an Android Parcel. writeToParcel writes them in a fixed order,
 * and the Parcel constructor reads them back in that same order.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

public class BytePairParcel implements Parcelable {
	public byte [] primaryBytes;	
	public byte [] secondaryBytes;
	
	public BytePairParcel() {
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(primaryBytes);
		dest.writeByteArray(secondaryBytes);
	}

	@Override
	public int describeContents() {
		return 0x0;
	}
	
	/**
	 * Reads the fields in exactly the order writeToParcel wrote them, since a Parcel holds no
	 * field names. Swapping the two calls would swap the arrays, and a null array comes back as
	 * null.
	 */
	public BytePairParcel(Parcel srcParcel) {
		primaryBytes = srcParcel.createByteArray();
		secondaryBytes = srcParcel.createByteArray();
	}
	
	public static final Parcelable.Creator<BytePairParcel> CREATOR = new Parcelable.Creator<BytePairParcel>() {
		public BytePairParcel createFromParcel(Parcel in) {
            return new BytePairParcel(in);
        }

        public BytePairParcel[] newArray(int size) {
            return new BytePairParcel[size];
        }
    };
}
