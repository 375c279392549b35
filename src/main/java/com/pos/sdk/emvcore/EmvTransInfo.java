/*
 * Holds one application's terminal and risk parameters and moves them between processes as an
 * Android Parcelable: the AID, tac arrays, default DDOL and TDOL, limits and percentages, kernel
 * id, and merchant and terminal identity. POIEmvCoreManager.setTransInfo sends one to the emv core
 * service, and getTransInfoList returns a list of them. writeToParcel and the Parcel constructor
 * form one fixed sequence of byte arrays, single bytes and ints, and the two must stay in step
 * field for field.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvTransInfo implements Parcelable {
    public byte[] AID;
    public byte[] appVersion;
    public boolean forceOnline;
    public boolean forceAccept;
    public byte[] tacDefault;
    public byte[] tacDenial;
    public byte[] tacOnline;
    public byte[] defaultDdol;
    public byte[] defaultTdol;
    public byte[] riskManageData;
    public int floorLimit;
    public int threshold;
    public int targetPercent;
    public int maxTargetPercent;
    public int contactlessFloorLimit;
    public int contactlessTransLimit;
    public int cvmLimit;
    public int kernelId;
    public byte[] terminalCapability;
    public byte[] additionalCapability;
    public byte[] terminalType;
    public byte[] countryCode;
    public byte[] currencyCode;
    public byte[] merchantCategoryCode;
    public byte[] merchantId;
    public byte[] terminalId;
    public int currencyExp;
    public byte[] merchantName;

    public EmvTransInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByteArray(this.AID);
        parcel.writeByteArray(this.appVersion);
        // Each boolean travels as one byte, 1 for true and 0 for false. The reader turns any
        // nonzero byte back into true.
        parcel.writeByte(this.forceOnline ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.forceAccept ? (byte) 1 : (byte) 0);
        parcel.writeByteArray(this.tacDefault);
        parcel.writeByteArray(this.tacDenial);
        parcel.writeByteArray(this.tacOnline);
        parcel.writeByteArray(this.defaultDdol);
        parcel.writeByteArray(this.defaultTdol);
        parcel.writeByteArray(this.riskManageData);
        parcel.writeInt(this.floorLimit);
        parcel.writeInt(this.threshold);
        parcel.writeInt(this.targetPercent);
        parcel.writeInt(this.maxTargetPercent);
        parcel.writeInt(this.contactlessFloorLimit);
        parcel.writeInt(this.contactlessTransLimit);
        parcel.writeInt(this.cvmLimit);
        parcel.writeInt(this.kernelId);
        parcel.writeByteArray(this.terminalCapability);
        parcel.writeByteArray(this.additionalCapability);
        parcel.writeByteArray(this.terminalType);
        parcel.writeByteArray(this.countryCode);
        parcel.writeByteArray(this.currencyCode);
        parcel.writeByteArray(this.merchantCategoryCode);
        parcel.writeByteArray(this.merchantId);
        parcel.writeByteArray(this.terminalId);
        parcel.writeInt(this.currencyExp);
        // merchantName is the last item. A field added later must be appended here and read at the
        // same position at the end of the Parcel constructor.
        parcel.writeByteArray(this.merchantName);
    }

    public static final Parcelable.Creator<EmvTransInfo> CREATOR = new Parcelable.Creator<EmvTransInfo>() {
        @Override
        public EmvTransInfo createFromParcel(Parcel parcel) {
            return new EmvTransInfo(parcel);
        }

        @Override
        public EmvTransInfo[] newArray(int i) {
            return new EmvTransInfo[i];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. Reading one item out of order shifts every
     * later value, so for example an int could be taken from the bytes of an array length.
     */
    public EmvTransInfo(Parcel in) {
        this.AID = in.createByteArray();
        this.appVersion = in.createByteArray();
        // For example, forceOnline true is written as byte 1, and 1 != 0 reads back as true; a 0
        // byte gives false.
        this.forceOnline = in.readByte() != 0;
        this.forceAccept = in.readByte() != 0;
        this.tacDefault = in.createByteArray();
        this.tacDenial = in.createByteArray();
        this.tacOnline = in.createByteArray();
        this.defaultDdol = in.createByteArray();
        this.defaultTdol = in.createByteArray();
        this.riskManageData = in.createByteArray();
        this.floorLimit = in.readInt();
        this.threshold = in.readInt();
        this.targetPercent = in.readInt();
        this.maxTargetPercent = in.readInt();
        this.contactlessFloorLimit = in.readInt();
        this.contactlessTransLimit = in.readInt();
        this.cvmLimit = in.readInt();
        this.kernelId = in.readInt();
        this.terminalCapability = in.createByteArray();
        this.additionalCapability = in.createByteArray();
        this.terminalType = in.createByteArray();
        this.countryCode = in.createByteArray();
        this.currencyCode = in.createByteArray();
        this.merchantCategoryCode = in.createByteArray();
        this.merchantId = in.createByteArray();
        this.terminalId = in.createByteArray();
        this.currencyExp = in.readInt();
        this.merchantName = in.createByteArray();
    }


}
