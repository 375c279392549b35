/*
 * Holds one card entry, made up of a length byte, a sequence number and the card number bytes, and
 * carries it between processes as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same order, two bytes then the array, because a Parcel is read back strictly in the order it
 * was written.
 */
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvBlackCard implements Parcelable {

	/**
	 *  length of the card data
	 */
	private byte len;

	/**
	 *  card sequence number
	 */
	private byte cardSn;

	/**
	 *  card number
	 */
	private byte[] cardNo;

	public EmvBlackCard() {
	}

	public byte[] getCardNo() {
		return cardNo;
	}

	public byte getCardSn() {
		return cardSn;
	}

	public byte getLen() {
		return len;
	}

	public void setCardNo(byte[] cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardSn(byte cardSn) {
		this.cardSn = cardSn;
	}

	public void setLen(byte len) {
		this.len = len;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(len);
		dest.writeByte(cardSn);
		// writeByteArray stores the array length before the bytes, using -1 for a null array, so
		// createByteArray rebuilds a null cardNo as null.
		dest.writeByteArray(cardNo);
	}

	public static final Creator<EmvBlackCard> CREATOR = new Creator<EmvBlackCard>() {
		@Override
		public EmvBlackCard createFromParcel(Parcel source) {
			return new EmvBlackCard(source);
		}

		@Override
		public EmvBlackCard[] newArray(int size) {
			return new EmvBlackCard[size];
		}
	};

	public EmvBlackCard(Parcel source){
		this.len = source.readByte();
		this.cardSn = source.readByte();
		this.cardNo = source.createByteArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
