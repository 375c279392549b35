/*
 * Carries the R2 byte array, two int counters and the current certificate bytes across Binder as a
 * Parcelable. Values are stored exactly as given. Nothing checks that currentCertLevel stays
 * within totalCertLevel or that either array is non-null.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthInfo implements Parcelable {

    private byte[] R2;// 本组授权因子
    private int totalCertLevel;// 总的证书个数
    private int currentCertLevel;// 当前证书个数
    private byte[] currentCert;// 当前证书

    public AuthInfo() {

    }

    /**
     * Keeps the caller's array references rather than copies, so later changes to those arrays
     * show through the getters.
     */
    public AuthInfo(byte[] R2, int totalCertLevel, int currentCertLevel, byte[] currentCert) {
        this.R2 = R2;
        this.totalCertLevel = totalCertLevel;
        this.currentCertLevel = currentCertLevel;
        this.currentCert = currentCert;
    }

    /**
     * 获取当前证书
     */
    public byte[] getCurrentCert() {
        return currentCert;
    }

    /**
     * 获取当前证书个数
     */
    public int getCurrentCertLevel() {
        return currentCertLevel;
    }

    /**
     * 获取本组授权因子
     */
    public byte[] getR2() {
        return R2;
    }

    /**
     * 获取总的证书个数
     */
    public int getTotalCertLevel() {
        return totalCertLevel;
    }

    /**
     * 设置当前证书
     */
    public void setCurrentCert(byte[] currentCert) {
        this.currentCert = currentCert;
    }

    /**
     * 设置当前证书个数
     */
    public void setCurrentCertLevel(int currentCertLevel) {
        this.currentCertLevel = currentCertLevel;
    }

    /**
     * 设置本组授权因子
     */
    public void setR2(byte[] R2) {
        this.R2 = R2;
    }

    /**
     * 设置总的证书个数
     */
    public void setTotalCertLevel(int totalCertLevel) {
        this.totalCertLevel = totalCertLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is array, int, int, array, and the Parcel constructor reads in that same
        // order. Reordering either side would misread the stream. A null array is written with a
        // marker so it comes back null.
        dest.writeByteArray(R2);
        dest.writeInt(totalCertLevel);
        dest.writeInt(currentCertLevel);
        dest.writeByteArray(currentCert);
    }

    public AuthInfo(Parcel in) {
        R2 = in.createByteArray();
        totalCertLevel = in.readInt();
        currentCertLevel = in.readInt();
        currentCert = in.createByteArray();
    }

    public static final Parcelable.Creator<AuthInfo> CREATOR = new Parcelable.Creator<AuthInfo>() {
        public AuthInfo createFromParcel(Parcel in) {
            return new AuthInfo(in);
        }

        public AuthInfo[] newArray(int size) {
            return new AuthInfo[size];
        }
    };

}
