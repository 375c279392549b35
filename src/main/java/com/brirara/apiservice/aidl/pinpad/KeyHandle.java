/*
 * Locates a key by KAP id, key system and key index, and serialises that in two ways: getBytes()
 * for a byte layout and the Parcelable methods for Binder. The no-argument and two-int
 * constructors put in a fresh KAPId whose fields are zero.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtil;

public class KeyHandle implements Parcelable {

    /**
     * KAP id
     */
    private KAPId kapId;

    /**
     * 密钥体系
     */
    private int keySystem;

    /**
     * 保存密钥索引，即是密钥号
     */
    private int keyId;

    public KeyHandle() {
        this.kapId = new KAPId();
        this.keySystem = 0x0000;
        this.keyId = 0;
    }

    public KeyHandle(KAPId kapId, int keySystem, int keyId) {
        this.kapId = kapId;
        this.keySystem = keySystem;
        this.keyId = keyId;
    }

    public KeyHandle(int keySystem, int keyId) {
        this(new KAPId(), keySystem, keyId);
    }

    // 依次拼接kapId、keySystem、keyId转为bytes
    public byte[] getBytes() {
        // Casts keySystem and keyId to short, keeping their low 16 bits, the same way KAPId packs
        // its fields. A null kapId makes this throw NullPointerException.
        return ByteUtil.merage(kapId.getBytes(), ByteUtil.getBytes((short) keySystem), ByteUtil.getBytes((short) keyId));
    }

    public KAPId getKapId() {
        return this.kapId;
    }

    public int getKeyId() {
        return this.keyId;
    }

    public int getKeySystem() {
        return this.keySystem;
    }

    public void setKapId(KAPId kapId) {
        this.kapId = kapId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public void setKeySystem(int keySystem) {
        this.keySystem = keySystem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The KAPId goes as a nested Parcelable, so the Parcel constructor reads it with KAPId's
        // class loader before the two ints.
        dest.writeParcelable(kapId, flags);
        dest.writeInt(keySystem);
        dest.writeInt(keyId);
    }

    public KeyHandle(Parcel in) {
        kapId = in.readParcelable(KAPId.class.getClassLoader());
        keySystem = in.readInt();
        keyId = in.readInt();
    }

    public static final Parcelable.Creator<KeyHandle> CREATOR = new Parcelable.Creator<KeyHandle>() {
        public KeyHandle createFromParcel(Parcel in) {
            return new KeyHandle(in);
        }

        public KeyHandle[] newArray(int size) {
            return new KeyHandle[size];
        }
    };
}
