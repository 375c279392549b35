/*
 * Holds the result of an authorisation step: a status value and the R data. Helpers read success
 * from the status code. It crosses Binder as a Parcelable, writing the status and then R.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 授权数据回显结构
 * 
 */
public class AuthOut implements Parcelable {

	/**
	 * 授权状态
	 */
	private int authState;

	/**
	 * 授权数据(本组)
	 */
	private byte[] R;

	/**
	 * 设置授权状态，只保留低8位
	 * 
	 * @param authState
	 */
	public void setAuthState(int authState) {
		// The mask maps any int into 0..255, so passing -96 (0xFFFFFFA0) stores 160, which
		// isAllAuthSucc then accepts.
		this.authState = authState & 0xFF;
	}

	// 160：全部授权成功
	public boolean isAllAuthSucc() {
		return authState == 160;
	}

	// 161：本组授权成功
	public boolean isAuthSucc() {
		return authState == 161
				|| isAllAuthSucc();
	}

	public int getAuthState() {
		return authState;
	}

	public void setR(byte[] r) {
		R = r;
	}

	public byte[] getR() {
		return R;
	}

	public AuthOut() {
	}

	public void readFromParcel(Parcel in) {
		// Stores the parcelled int as it is. The 0..255 mask applies only through setAuthState.
		this.authState = in.readInt();
		this.R = in.createByteArray();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(authState);
		dest.writeByteArray(R);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public AuthOut(Parcel in) {
		readFromParcel(in);
	}

	public static final Parcelable.Creator<AuthOut> CREATOR = new Parcelable.Creator<AuthOut>() {
		public AuthOut createFromParcel(Parcel in) {
			return new AuthOut(in);
		}

		public AuthOut[] newArray(int size) {
			return new AuthOut[size];
		}
	};
}
