/*
 * Holds an EncryptionModel and a KeyId for transfer over Binder, with the same parcel layout as
 * E2EEConfig: model first, then key id, each written with writeParcelable. Neither field is
 * checked, so either may be null and is restored as null.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class KSNConfig implements Parcelable {

    private EncryptionModel encryptionModel;
    private KeyId keyId;

    public KSNConfig() { }

    /**
     * Reading must follow writeToParcel's order. The class loader arguments let the Parcel find
     * the concrete classes named in the stream.
     */
    public KSNConfig(Parcel in) {
        encryptionModel = in.readParcelable(EncryptionModel.class.getClassLoader());
        keyId = in.readParcelable(KeyId.class.getClassLoader());
    }

    public EncryptionModel getEncryptionModel() {
        return encryptionModel;
    }

    public KeyId getKeyId() {
        return keyId;
    }

    public void setEncryptionModel(EncryptionModel encryptionModel) {
        this.encryptionModel = encryptionModel;
    }

    public void setKeyId(KeyId keyId) {
        this.keyId = keyId;
    }

    public static final Creator<KSNConfig> CREATOR = new Creator<KSNConfig>() {
        @Override
        public KSNConfig createFromParcel(Parcel in) {
            return new KSNConfig(in);
        }

        @Override
        public KSNConfig[] newArray(int size) {
            return new KSNConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(encryptionModel, flags);
        dest.writeParcelable(keyId, flags);
    }

    public KSNConfig(EncryptionModel encryptionModel, KeyId keyId) {
        this.encryptionModel = encryptionModel;
        this.keyId = keyId;
    }
}
