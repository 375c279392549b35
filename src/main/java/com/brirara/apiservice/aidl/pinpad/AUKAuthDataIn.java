/*
 * Holds a variant byte array and an originalData byte array, and sends them over Binder in that
 * order as a Parcelable. getBytes() reduces them to four little-endian ints: each array's length
 * followed by its hashCode. A null array contributes zero for both.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权数据入参结构
 * 
 */
public class AUKAuthDataIn implements Parcelable {

	/**
	 * 变量
	 */
	private byte[] variant;

	/**
	 * 授权数据
	 */
	private byte[] originalData;

	/**
	 * Keeps only the low 8 bits at each byte cast, so 0x12345678 packs as {0x78, 0x56, 0x34,
	 * 0x12}.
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
	 * Allocates once from the total length, then appends each array where the previous one ended.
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

	public byte[] getOriginalData() {
		return originalData;
	}

	public byte[] getVariant() {
		return variant;
	}

	public void setOriginalData(byte[] originalData) {
		this.originalData = originalData;
	}

	public void setVariant(byte[] variant) {
		this.variant = variant;
	}

	public AUKAuthDataIn(byte[] variant, byte[] originalData) {
		this.variant = variant;
		this.originalData = originalData;
	}

	/**
	 * Always 16 bytes long, whatever the array sizes. The hash is the array object's identity
	 * hash, so equal contents in two arrays need not give equal bytes.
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
		if (null != originalData) {
			len2 = originalData.length;
			hash2 = originalData.hashCode();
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
		// The Parcel constructor reads variant then originalData, so these two writes must keep
		// this order.
		dest.writeByteArray(variant);
		dest.writeByteArray(originalData);
	}

	public AUKAuthDataIn() {
	}

	public AUKAuthDataIn(Parcel in) {
		variant = in.createByteArray();
		originalData = in.createByteArray();
	}

	public static final Parcelable.Creator<AUKAuthDataIn> CREATOR = new Parcelable.Creator<AUKAuthDataIn>() {
		public AUKAuthDataIn createFromParcel(Parcel in) {
			return new AUKAuthDataIn(in);
		}

		public AUKAuthDataIn[] newArray(int size) {
			return new AUKAuthDataIn[size];
		}
	};

}
