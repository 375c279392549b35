/*
 * Carries the description of one card reader (category, card type, channel, serial number bytes
 * and attribute bytes) and moves it across a Binder Parcel. CREATOR, writeToParcel and
 * readFromParcel must all use the same field order: category, cardType, cardChannel, serialNum,
 * then attribute. A change to any one of them must be made in all three. The copy constructor and
 * copyFrom duplicate the byte arrays, so a copy never shares arrays with its source.
 */
package com.pos.sdk.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.ByteUtils;

import java.util.Arrays;

public class CardReaderInfo implements Parcelable {
    public static final Parcelable.Creator<CardReaderInfo> CREATOR = new Parcelable.Creator<CardReaderInfo>() {
        @Override
        public CardReaderInfo createFromParcel(Parcel in) {
            // Values are read in the order writeToParcel writes them, which is also the
            // five-argument constructor's parameter order.
            return new CardReaderInfo(in.readInt(), in.readInt(), in.readInt(), in.createByteArray(), in.createByteArray());
        }

        @Override
        public CardReaderInfo[] newArray(int size) {
            return new CardReaderInfo[size];
        }
    };
    public int cardChannel = 0;
    public int cardType = 0;
    public byte[] attribute = null;
    public int category = 0;
    public byte[] serialNum = null;

    public int describeContents() {
        return 0;
    }

    public CardReaderInfo() {
    }

    public CardReaderInfo(int category, int cardType, int cardChannel, byte[] serialNum, byte[] attribute) {
        this.category = category;
        this.cardType = cardType;
        this.cardChannel = cardChannel;
        this.serialNum = serialNum;
        this.attribute = attribute;
    }

    /**
     * Each array is cloned with Arrays.copyOf. A null array in info leaves this field at its
     * default of null.
     */
    public CardReaderInfo(CardReaderInfo info) {
        this.category = info.category;
        this.cardType = info.cardType;
        this.cardChannel = info.cardChannel;
        if (info.serialNum != null) {
            this.serialNum = Arrays.copyOf(info.serialNum, info.serialNum.length);
        }
        if (info.attribute != null) {
            this.attribute = Arrays.copyOf(info.attribute, info.attribute.length);
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category);
        dest.writeInt(this.cardType);
        dest.writeInt(this.cardChannel);
        dest.writeByteArray(this.serialNum);
        dest.writeByteArray(this.attribute);
    }

    /**
     * Refills an existing object from a Parcel in writeToParcel's order, so it must read exactly
     * what writeToParcel wrote.
     */
    public void readFromParcel(Parcel in) {
        this.category = in.readInt();
        this.cardType = in.readInt();
        this.cardChannel = in.readInt();
        // createByteArray gives back null where a null array was written, so a null field survives
        // the round trip.
        this.serialNum = in.createByteArray();
        this.attribute = in.createByteArray();
    }

    /**
     * Overwrites an object that may already hold data. When an array in info is null, the array
     * already held here is kept rather than set to null.
     */
    public void copyFrom(CardReaderInfo info) {
        this.category = info.category;
        this.cardType = info.cardType;
        this.cardChannel = info.cardChannel;
        if (info.serialNum != null) {
            this.serialNum = Arrays.copyOf(info.serialNum, info.serialNum.length);
        }
        if (info.attribute != null) {
            this.attribute = Arrays.copyOf(info.attribute, info.attribute.length);
        }
    }

    public String toString() {
        // Both byte arrays are shown as hex through ByteUtils.bytesToHexString.
        return "PosCardReaderInfo:" + ("mCategory= " + this.category + ", ") + ("mCardType= " + this.cardType + ", ") + ("mCardChannel= " + this.cardChannel + ", ") + ("mSerialNum= " + ByteUtils.bytesToHexString(this.serialNum) + ", ") + ("mAttribute= " + ByteUtils.bytesToHexString(this.attribute));
    }
}
