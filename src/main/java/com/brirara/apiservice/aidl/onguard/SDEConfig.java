/*
 * Gathers one configuration as a Parcelable: a KeyId, five further Parcelable settings (model,
 * algorithm, padding, block mode, key type) and a separator string. writeToParcel emits them in
 * field declaration order with the string last, and the Parcel constructor reads them back in the
 * same order. Each Parcelable field is written with its class name, so a null setting survives the
 * round trip as null. The getters return whatever was set or read.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class SDEConfig implements Parcelable {

    private KeyId keyId;
    private EncryptionModel encryptionModel;
    private EncryptionAlgorithm encryptionAlgorithm;
    private PaddingMode paddingMode;
    private BlockMode blockMode;
    private KeyType keyType;
    /**
     * Kept as a plain string; nothing here checks its length or whether it is empty.
     */
    private String separator;

    public SDEConfig() { }

    /**
     * Each readParcelable gets its own type's class loader so the concrete class named in the
     * stream can be loaded. The separator must be read last because it was written last as a bare
     * string with no class name.
     */
    public SDEConfig(Parcel in) {
        keyId = in.readParcelable(KeyId.class.getClassLoader());
        encryptionModel = in.readParcelable(EncryptionModel.class.getClassLoader());
        encryptionAlgorithm = in.readParcelable(EncryptionAlgorithm.class.getClassLoader());
        paddingMode = in.readParcelable(PaddingMode.class.getClassLoader());
        blockMode = in.readParcelable(BlockMode.class.getClassLoader());
        keyType = in.readParcelable(KeyType.class.getClassLoader());
        separator = in.readString();
    }

    public BlockMode getBlockMode() {
        return blockMode;
    }

    public EncryptionAlgorithm getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    public EncryptionModel getEncryptionModel() {
        return encryptionModel;
    }

    public KeyId getKeyId() {
        return keyId;
    }

    public KeyType getKeyType() {
        return keyType;
    }

    public PaddingMode getPaddingMode() {
        return paddingMode;
    }

    public String getSeparator() {
        return separator;
    }

    public void setBlockMode(BlockMode blockMode) {
        this.blockMode = blockMode;
    }

    public void setEncryptionAlgorithm(EncryptionAlgorithm encryptionAlgorithm) {
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    public void setEncryptionModel(EncryptionModel encryptionModel) {
        this.encryptionModel = encryptionModel;
    }

    public void setKeyId(KeyId keyId) {
        this.keyId = keyId;
    }

    public void setKeyType(KeyType keyType) {
        this.keyType = keyType;
    }

    public void setPaddingMode(PaddingMode paddingMode) {
        this.paddingMode = paddingMode;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public static final Creator<SDEConfig> CREATOR = new Creator<SDEConfig>() {
        @Override
        public SDEConfig createFromParcel(Parcel in) {
            return new SDEConfig(in);
        }

        @Override
        public SDEConfig[] newArray(int size) {
            return new SDEConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the Parcel
     * constructor. Otherwise every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(keyId, flags);
        dest.writeParcelable(encryptionModel, flags);
        dest.writeParcelable(encryptionAlgorithm, flags);
        dest.writeParcelable(paddingMode, flags);
        dest.writeParcelable(blockMode, flags);
        dest.writeParcelable(keyType, flags);
        dest.writeString(separator);
    }

    /**
     * Takes every field at once, in the same order as the parcel layout; no argument is validated.
     */
    public SDEConfig(KeyId keyId, EncryptionModel encryptionModel, EncryptionAlgorithm encryptionAlgorithm, PaddingMode paddingMode,
                     BlockMode blockMode, KeyType keyType, String separator) {
        this.keyId = keyId;
        this.encryptionModel = encryptionModel;
        this.encryptionAlgorithm = encryptionAlgorithm;
        this.paddingMode = paddingMode;
        this.blockMode = blockMode;
        this.keyType = keyType;
        this.separator = separator;
    }
}
