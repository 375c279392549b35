/*
 * Groups a key handle, a key configuration and a group id into one parameter object. getBytes()
 * turns them into one byte array through ByteUtil. The Parcelable methods send the two nested
 * objects and the int in the same order.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtil;

public class EccGenerateParam implements Parcelable {

    private KeyHandle keyHandle;
    private KeyCfg keyCfg;
    private int groupId;

    public EccGenerateParam(KeyHandle keyHandle, KeyCfg keyCfg, int groupId) {
        this.keyHandle = keyHandle;
        this.keyCfg = keyCfg;
        this.groupId = groupId;
    }

    /**
     * Each nested object is asked for its own bytes, so a null keyHandle or keyCfg throws
     * NullPointerException. The handle bytes come first, then the config, then the group id.
     */
    public byte[] getBytes() {
        return ByteUtil.merage(keyHandle.getBytes(), keyCfg.getBytes(), ByteUtil.getBytes(groupId));
    }

    public int getGroupId() {
        return groupId;
    }

    public KeyCfg getKeyCfg() {
        return keyCfg;
    }

    public KeyHandle getKeyHandle() {
        return keyHandle;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setKeyCfg(KeyCfg keyCfg) {
        this.keyCfg = keyCfg;
    }

    public void setKeyHandle(KeyHandle keyHandle) {
        this.keyHandle = keyHandle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(keyHandle, flags);
        dest.writeParcelable(keyCfg, flags);
        dest.writeInt(groupId);
    }

    public EccGenerateParam(Parcel in) {
        // Each nested object is read with its own class's loader so the receiving side can rebuild
        // it. The reads follow the write order exactly.
        keyHandle = in.readParcelable(KeyHandle.class.getClassLoader());
        keyCfg = in.readParcelable(KeyCfg.class.getClassLoader());
        groupId = in.readInt();
    }

    public static final Parcelable.Creator<EccGenerateParam> CREATOR = new Parcelable.Creator<EccGenerateParam>() {
        public EccGenerateParam createFromParcel(Parcel in) {
            return new EccGenerateParam(in);
        }

        public EccGenerateParam[] newArray(int size) {
            return new EccGenerateParam[size];
        }
    };
}
