/*
 * Holds a variant byte array and an encrypted-data byte array, and carries them across Binder as a
 * Parcelable in that order. getBytes() packs each array's length and hashCode into a 16-byte
 * summary, using the private int packer and sysCopy. A null array counts as length 0 and hash 0.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权数据结构
 * 
 */
public class AUKAuthData implements Parcelable {

	/**
	 * 授权变量
	 */
	private byte[] variant;

	/**
	 * 授权数据
	 */
	private byte[] encryptedData;
	
	/**
	 * Writes the int least significant byte first, so 258 (0x102) becomes {0x02, 0x01, 0x00,
	 * 0x00}.
	 */
	private static byte[] getBytes(int param) {
		byte[] b = new byte[4];
		b[0] = (byte) (param & 0xFF);
		b[1] = (byte) ((param & 0xFF00) >> 8);
		b[2] = (byte) ((param & 0xFF0000) >> 16);
		b[3] = (byte) ((param & 0xFF000000) >> 24);
		return b;
	}

	/**
	 * Sizes the output from the summed lengths, then copies each array at a running offset in list
	 * order.
	 */
	private static byte[] sysCopy(List<byte[]> srcArrays) {
		int len = 0;
		for (byte[] srcArray : srcArrays) {
			len += srcArray.length;
		}
		byte[] destArray = new byte[len];
		int destLen = 0;
		for (byte[] srcArray : srcArrays) {
			System.arraycopy(srcArray, 0, destArray, destLen, srcArray.length);
			destLen += srcArray.length;
		}
		return destArray;
	}

	public byte[] getEncryptedData() {
		return encryptedData;
	}

	public byte[] getVariant() {
		return variant;
	}

	public void setEncryptedData(byte[] encryptedData) {
		this.encryptedData = encryptedData;
	}

	public void setVariant(byte[] variant) {
		this.variant = variant;
	}

	public AUKAuthData(byte[] variant, byte[] encryptedData) {
		this.variant = variant;
		this.encryptedData = encryptedData;
	}

	/**
	 * The result is always 16 bytes, in the order length, hash, length, hash. The hashCode of a
	 * Java array is its identity hash, not one taken over its contents.
	 */
	public byte[] getBytes() {
		List<byte[]> list = new ArrayList<byte[]>();
		int len1 = 0;
		int hash1 = 0;
		if (null != variant) {
			len1 = variant.length;
			hash1 = variant.hashCode();
		}

		list.add(getBytes(len1));
		list.add(getBytes(hash1));

		int len2 = 0;
		int hash2 = 0;
		if (null != encryptedData) {
			len2 = encryptedData.length;
			hash2 = encryptedData.hashCode();
		}

		list.add(getBytes(len2));
		list.add(getBytes(hash2));

		return sysCopy(list);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must match the read order in the Parcel constructor. A null array survives the round
		// trip as null.
		dest.writeByteArray(variant);
		dest.writeByteArray(encryptedData);
	}

	public AUKAuthData() {
	}

	public AUKAuthData(Parcel in) {
		variant = in.createByteArray();
		encryptedData = in.createByteArray();
	}

	public static final Parcelable.Creator<AUKAuthData> CREATOR = new Parcelable.Creator<AUKAuthData>() {
		public AUKAuthData createFromParcel(Parcel in) {
			return new AUKAuthData(in);
		}

		public AUKAuthData[] newArray(int size) {
			return new AUKAuthData[size];
		}
	};

}
