package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines the data structure of the Remote key.
 */
public class RemoteKeyData implements Parcelable {

    /** The variant of the remote key. */
    private byte[] variant;

    /** The key data. */
    private byte[] keyData;

    /**
     * Convert a int value to 4 length byte array.
     *
     * @param res the int value
     * @return the converted 4 length byte array
     */
    private static byte [] getBytes(int res) {
        // Little-endian packing: lowest byte first. For example, 0x01020304 becomes {04, 03, 02,
        // 01}.
        byte[] targets = new byte[4];
        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res & 0xff00) >> 8);// 次低位
        targets[2] = (byte) ((res & 0xff0000) >> 16);// 次高位
        // The top byte ends up the same whether the shift is signed or not, because the cast to
        // byte keeps only the low 8 bits.
        targets[3] = (byte) ((res & 0xff000000) >> 24);// 最高位
        return targets;
    }

    /**
     * Concatenate a list of byte array into one byte array.
     *
     * @param list The list of byte array
     * @return The concatenated byte array
     */
    private static byte[] sysCopy(List<byte[]> list) {
        // The first pass sums the lengths so the result can be allocated once. A null entry in the
        // list would throw here.
        int length = 0;
        for (byte[] arr:list) {
            length += arr.length;
        }
        byte[] bytes = new byte[length];
        int pos = 0;
        for (byte[] arr:list) {
            System.arraycopy(arr, 0, bytes, pos, arr.length);
            pos += arr.length;
        }
        return bytes;
    }

    /**
     * Builds a 16-byte block: variant length, variant hash, key length, key hash, each as 4
     * little-endian bytes.
     */
    public byte[] getBytes() {
        List<byte[]> bytesList = new ArrayList<>();
        int variantLen = 0;
        int variantHashCode = 0;
        if (variant != null) {
            variantLen = variant.length;
            // hashCode on an array is identity-based, not content-based. This field can therefore
            // differ for arrays with equal contents, and from one process to another.
            variantHashCode = variant.hashCode();
        }
        // A null array contributes length 0 and hash 0, so the output is always 16 bytes.
        bytesList.add(getBytes(variantLen));
        bytesList.add(getBytes(variantHashCode));

        int keyDataLen = 0;
        int keyDataHashCode = 0;
        if (keyData != null) {
            keyDataLen = keyData.length;
            keyDataHashCode = keyData.hashCode();
        }
        bytesList.add(getBytes(keyDataLen));
        bytesList.add(getBytes(keyDataHashCode));
        return sysCopy(bytesList);
    }

    /**
     * Get the keyData.
     *
     * @return the keyData
     */
    public byte[] getKeyData() {
        return keyData;
    }

    /**
     * Get the variant.
     *
     * @return the variant
     */
    public byte[] getVariant() {
        return variant;
    }

    /**
     * Set the keyData.
     *
     * @param keyData the keyData to set
     */
    public void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }

    /**
     * Set the variant.
     *
     * @param variant the variant to set
     */
    public void setVariant(byte[] variant) {
        this.variant = variant;
    }

    /**
     * Default constructor with no arguments.
     */
    public RemoteKeyData() {
    }

    /**
     * Constructor with some arguments.
     *
     * @param variant the variant of the remote key
     * @param keyData the key data
     */
    public RemoteKeyData(byte[] variant, byte[] keyData) {
        this.variant = variant;
        this.keyData = keyData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Variant is written first and keyData second. The Parcel constructor reads them in the
        // same order.
        out.writeByteArray(variant);
        out.writeByteArray(keyData);
    }

    public static final Creator<RemoteKeyData> CREATOR = new Creator<RemoteKeyData>() {

        public RemoteKeyData createFromParcel(Parcel source) {
            return new RemoteKeyData(source);
        }

        public RemoteKeyData[] newArray(int size) {
            return new RemoteKeyData[size];
        }
    };

    public RemoteKeyData(Parcel in) {
        variant = in.createByteArray();
        keyData = in.createByteArray();
    }
}
