/*
 * Describes a key's attributes: usage, algorithm, mode of use, version and exportability.
 * getBytes() lays these out in field order followed by three zero reserved bytes. The Parcelable
 * methods send the two char fields as one-character Strings between the byte fields.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtil;

public class KeyCfg implements Parcelable {

    private byte keyUsage;
    private char keyAlgorithm;
    private char modeOfUse;
    private byte versionNumber;
    private byte exportability;

    /**
     * Leaves every field zero, including both chars as the zero char. The Parcel path still
     * round-trips these because String.valueOf gives a one-character String.
     */
    public KeyCfg() {
    }

    /**
     * Fills the other three fields with fixed defaults: algorithm 'T', version 0 and exportability
     * 78.
     */
    public KeyCfg(byte keyUsage, char modeOfUse) {
        this.keyUsage = keyUsage;
        this.modeOfUse = modeOfUse;

        keyAlgorithm = 'T';
        versionNumber = 0x00;
        exportability = 78;
    }

    public KeyCfg(byte keyUsage, char keyAlgorithm, char modeOfUse, byte versionNumber, byte exportability) {

        this.keyUsage = keyUsage;
        this.keyAlgorithm = keyAlgorithm;
        this.modeOfUse = modeOfUse;
        this.versionNumber = versionNumber;
        this.exportability = exportability;
    }

    public byte[] getBytes() {
        // 末尾3个字节是保留字
        return ByteUtil.merage(ByteUtil.getBytes(keyUsage), ByteUtil.getBytes(keyAlgorithm),
                ByteUtil.getBytes(modeOfUse), ByteUtil.getBytes(versionNumber), ByteUtil.getBytes(exportability),
                new byte[] { 0, 0, 0 });
    }

    public byte getExportability() {
        return exportability;
    }

    public char getKeyAlgorithm() {
        return keyAlgorithm;
    }

    public byte getKeyUsage() {
        return keyUsage;
    }

    public char getModeOfUse() {
        return modeOfUse;
    }

    public byte getVersionNumber() {
        return versionNumber;
    }

    public void setExportability(byte exportability) {
        this.exportability = exportability;
    }

    public void setKeyAlgorithm(char keyAlgorithm) {
        this.keyAlgorithm = keyAlgorithm;
    }

    public void setKeyUsage(byte keyUsage) {
        this.keyUsage = keyUsage;
    }

    public void setModeOfUse(char modeOfUse) {
        this.modeOfUse = modeOfUse;
    }

    public void setVersionNumber(byte versionNumber) {
        this.versionNumber = versionNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(keyUsage);
        // Each char is sent as a one-character String and the constructor takes charAt(0) back
        // out, so the two sides must change together.
        String keyAlgorithmTemp = String.valueOf(keyAlgorithm);
        dest.writeString(keyAlgorithmTemp);
        String modeOfUseTemp = String.valueOf(modeOfUse);
        dest.writeString(modeOfUseTemp);
        dest.writeByte(versionNumber);
        dest.writeByte(exportability);
    }

    public KeyCfg(Parcel in) {
        keyUsage = in.readByte();
        // Relies on writeToParcel always sending a one-character String here, since charAt(0)
        // needs at least one character.
        keyAlgorithm = in.readString().charAt(0);
        modeOfUse = in.readString().charAt(0);
        versionNumber = in.readByte();
        exportability = in.readByte();
    }

    public static final Parcelable.Creator<KeyCfg> CREATOR = new Parcelable.Creator<KeyCfg>() {
        public KeyCfg createFromParcel(Parcel in) {
            return new KeyCfg(in);
        }

        public KeyCfg[] newArray(int size) {
            return new KeyCfg[size];
        }
    };
}
