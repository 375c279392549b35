/*
 * Describes one DES operation as two bytes, an encrypt-or-decrypt flag and a block mode, and sends
 * them over Binder in that order. The no-argument constructor gives encrypt with ECB. Some DUKPT
 * constants share values with the plain ones: DM_ENC and DM_ENC_WITH_DUKPT_DATA_BOTH_REQ_KEY are
 * both 0x00, and DM_DEC and DM_DEC_WITH_DUKPT_DATA_BOTH_REQ_KEY are both 0x01. The response-key
 * forms add 0x80 to these.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class DESMode implements Parcelable {

    /**
     * DUKPT数据加密，使用响应密钥
     */
    public static final byte DM_ENC_WITH_DUKPT_DATA_RSP_KEY = (byte) 0x80;
    /**
     * DUKPT数据加密，使用请求和响应密钥
     */
    public static final byte DM_ENC_WITH_DUKPT_DATA_BOTH_REQ_KEY = (byte) 0x00;
    /**
     * DUKPT数据解密，使用响应密钥
     */
    public static final byte DM_DEC_WITH_DUKPT_DATA_RSP_KEY = (byte) 0x81;
    /**
     * DUKPT数据解密，使用请求和响应密钥
     */
    public static final byte DM_DEC_WITH_DUKPT_DATA_BOTH_REQ_KEY = (byte) 0x01;
    /**
     * 加密
     */
    public static final byte DM_ENC = (byte) 0x00;
    /**
     * 解密
     */
    public static final byte DM_DEC = (byte) 0x01;
    /**
     * ECB加解密
     */
    public static final byte DM_OM_TECB = (byte) 0x00;
    /**
     * CBC加解密
     */
    public static final byte DM_OM_TCBC = (byte) 0x01;
    /**
     * OFB加解密
     */
    public static final byte DM_OM_OFB = (byte) 0x02;

    /**
     * {@link DESMode#DM_ENC} 或者 {@link DESMode#DM_DEC}
     */
    private byte mEncOrDec;

    /**
     * {@link DESMode#DM_OM_TECB} {@link DESMode#DM_OM_TCBC} 或者 {@link DESMode#DM_OM_OFB}
     */
    private byte mOperateMode;

    public DESMode() {
        this(DM_ENC, DM_OM_TECB);
    }

    /**
     * Accepts any byte for either field without a check, including the DUKPT values.
     */
    public DESMode(byte encOrDec, byte operateMode) {
        this.mEncOrDec = encOrDec;
        this.mOperateMode = operateMode;
    }

    public byte getEncOrDec() {
        return mEncOrDec;
    }

    public byte getOperateMode() {
        return mOperateMode;
    }

    /**
     * Reads in the same order as writeToParcel and the Parcel constructor, so it can refill an
     * existing object.
     */
    public void readFromParcel(Parcel in) {
        mEncOrDec = in.readByte();
        mOperateMode = in.readByte();
    }

    public void setEncOrDec(byte encOrDec) {
        mEncOrDec = encOrDec;
    }

    public void setOperateMode(byte operateMode) {
        mOperateMode = operateMode;
    }

    @Override
    public String toString() {
        // Prints the bytes as signed decimals, so 0x80 shows as -128 and the default object prints
        // "0, 0".
        return mEncOrDec + ", " + mOperateMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mEncOrDec);
        dest.writeByte(mOperateMode);
    }

    public DESMode(Parcel in) {
        mEncOrDec = in.readByte();
        mOperateMode = in.readByte();
    }

    public static final Parcelable.Creator<DESMode> CREATOR = new Parcelable.Creator<DESMode>() {
        public DESMode createFromParcel(Parcel in) {
            return new DESMode(in);
        }

        public DESMode[] newArray(int size) {
            return new DESMode[size];
        }
    };

}
