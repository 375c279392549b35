/*
 * Holds one application's contactless limit record: an application identifier and its length, a
 * kernel type byte, configuration bytes and three limit fields. It is carried between processes as
 * a Parcelable, and writeToParcel and the Parcel constructor must keep the same field order. The
 * no-arg constructor starts every array at a fixed size; the setters and the Parcel constructor
 * replace those arrays with whatever they are given.
 */
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * terminal DRL limits
 */
public class EmvTermDRL implements Parcelable {
    /**
     * Preset sizes are 16 bytes for the identifier, 2 for the configuration and 6 for each limit;
     * AppidLen is kept separately, so with a 5-byte identifier it would be 5 while Appid stays 16
     * long.
     */
    private byte[] Appid = new byte[16]; /**< Application Identifier */
    private byte AppidLen;                /**< Application Identifier length */
    private byte Kernal_type;            /**< linked kernal type */
    private byte[] DRL_ConfigCheck = new byte[2];              /**< Configurations of actions to be performed */
    private byte[] DRL_Contactless_Transation_Limit = new byte[6];/**< Transaction limit */
    private byte[] DRL_Contactless_Floor_Limit = new byte[6];     /**< Transaction floor limit */
    private byte[] DRL_Contactless_CVM_Limit = new byte[6];       /**< CVM limit */

    public EmvTermDRL() {
    }

    /**
     * Getters hand out the stored array itself, so a caller writing into it changes this object.
     */
    public byte[] getAppid() {
        return Appid;
    }

    public byte getAppidLen() {
        return AppidLen;
    }

    public byte[] getDRL_ConfigCheck() {
        return DRL_ConfigCheck;
    }

    public byte[] getDRL_Contactless_CVM_Limit() {
        return DRL_Contactless_CVM_Limit;
    }

    public byte[] getDRL_Contactless_Floor_Limit() {
        return DRL_Contactless_Floor_Limit;
    }

    public byte[] getDRL_Contactless_Transation_Limit() {
        return DRL_Contactless_Transation_Limit;
    }

    public byte getKernal_type() {
        return Kernal_type;
    }

    /**
     * Setters store the caller's array reference without copying or checking its length, so later
     * changes to that array show up here.
     */
    public void setAppid(byte[] appid) {
        Appid = appid;
    }

    public void setAppidLen(byte appidLen) {
        AppidLen = appidLen;
    }

    public void setDRL_ConfigCheck(byte[] DRL_ConfigCheck) {
        this.DRL_ConfigCheck = DRL_ConfigCheck;
    }

    public void setDRL_Contactless_CVM_Limit(byte[] DRL_Contactless_CVM_Limit) {
        this.DRL_Contactless_CVM_Limit = DRL_Contactless_CVM_Limit;
    }

    public void setDRL_Contactless_Floor_Limit(byte[] DRL_Contactless_Floor_Limit) {
        this.DRL_Contactless_Floor_Limit = DRL_Contactless_Floor_Limit;
    }

    public void setDRL_Contactless_Transation_Limit(byte[] DRL_Contactless_Transation_Limit) {
        this.DRL_Contactless_Transation_Limit = DRL_Contactless_Transation_Limit;
    }

    public void setKernal_type(byte kernal_type) {
        Kernal_type = kernal_type;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: Appid, AppidLen, Kernal_type, then the configuration array and the
        // transaction, floor and CVM limits; each array carries its own length, so arrays of any
        // size, or null, survive the trip.
        dest.writeByteArray(Appid);
        dest.writeByte(AppidLen);
        dest.writeByte(Kernal_type);
        dest.writeByteArray(DRL_ConfigCheck);
        dest.writeByteArray(DRL_Contactless_Transation_Limit);
        dest.writeByteArray(DRL_Contactless_Floor_Limit);
        dest.writeByteArray(DRL_Contactless_CVM_Limit);
    }

    public static final Parcelable.Creator<EmvTermDRL> CREATOR = new Parcelable.Creator<EmvTermDRL>() {
        @Override
        public EmvTermDRL createFromParcel(Parcel source) {
            return new EmvTermDRL(source);
        }

        @Override
        public EmvTermDRL[] newArray(int size) {
            return new EmvTermDRL[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel wrote them, replacing the preset arrays, so their
     * sizes come from the sender, not from the defaults.
     */
    public EmvTermDRL(Parcel source){
        this.Appid = source.createByteArray();
        this.AppidLen = source.readByte();
        this.Kernal_type = source.readByte();
        this.DRL_ConfigCheck = source.createByteArray();
        this.DRL_Contactless_Transation_Limit = source.createByteArray();
        this.DRL_Contactless_Floor_Limit = source.createByteArray();
        this.DRL_Contactless_CVM_Limit = source.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
