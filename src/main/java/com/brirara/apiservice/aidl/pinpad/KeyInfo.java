/*
 * Bundles a key handle, its configuration and a key length, and sends them across Binder in that
 * order. Only the constructors set the fields; there are no setters.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyInfo implements Parcelable {

    private KeyHandle keyHandle;
    private KeyCfg keyCfg;
    private int keyLength;

    /**
     * Leaves keyCfg null and keyLength 0. writeParcelable records the null, so the receiving side
     * gets keyCfg back as null.
     */
    public KeyInfo(KeyHandle keyHandle) {
        this.keyHandle = keyHandle;
    }

    public KeyInfo(KeyHandle keyHandle, KeyCfg keyCfg, int keyLength) {
        this.keyHandle = keyHandle;
        this.keyCfg = keyCfg;
        this.keyLength = keyLength;
    }

    public KeyCfg getKeyCfg() {
        return keyCfg;
    }

    public KeyHandle getKeyHandle() {
        return keyHandle;
    }

    public int getKeyLength() {
        return keyLength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(keyHandle, flags);
        dest.writeParcelable(keyCfg, flags);
        dest.writeInt(keyLength);
    }

    public KeyInfo(Parcel in) {
        // Reads in write order, each nested object through its own class's loader so the Parcel
        // can rebuild it.
        keyHandle = in.readParcelable(KeyHandle.class.getClassLoader());
        keyCfg = in.readParcelable(KeyCfg.class.getClassLoader());
        keyLength = in.readInt();
    }

    public static final Parcelable.Creator<KeyInfo> CREATOR = new Parcelable.Creator<KeyInfo>() {
        public KeyInfo createFromParcel(Parcel in) {
            return new KeyInfo(in);
        }

        public KeyInfo[] newArray(int size) {
            return new KeyInfo[size];
        }
    };
}
