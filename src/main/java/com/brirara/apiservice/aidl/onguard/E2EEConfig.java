/*
 * Carries an EncryptionModel and a KeyId across a Binder boundary as a Parcelable, with getters
 * and setters for building it before sending. writeToParcel and the Parcel constructor must stay
 * in step: both handle the model first and the key id second. Each is written with
 * writeParcelable, so a null field comes back as null.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class E2EEConfig implements Parcelable {

    private EncryptionModel encryptionModel;
    private KeyId keyId;

    public E2EEConfig() {
    }

    /**
     * Reads in the same order writeToParcel wrote. Swapping the two lines would hand the KeyId
     * bytes to the EncryptionModel slot and fail or mis-read.
     */
    public E2EEConfig(Parcel in) {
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

    public static final Creator<E2EEConfig> CREATOR = new Creator<E2EEConfig>() {
        @Override
        public E2EEConfig createFromParcel(Parcel in) {
            return new E2EEConfig(in);
        }

        @Override
        public E2EEConfig[] newArray(int size) {
            return new E2EEConfig[size];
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

    public E2EEConfig(EncryptionModel encryptionModel, KeyId keyId) {
        this.encryptionModel = encryptionModel;
        this.keyId = keyId;
    }
}
