package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtil;

/**
 * This class define the rsa material.
 */
public class RsaMaterial implements Parcelable {

    /** length of modulus (in bit) */
    private int modulusBits;

    /** exponent */
    private int exponent;

    /** the key configuration */
    private KeyCfg keyCfg;

    /** key handle of the RSA key */
    private KeyHandle keyHandle;

    /** the timeout value of input (in seconds) */
    private int timeout;

    /**
     * A constructor.
     *
     * @param modulusBits length of modulus (in bit).
     * @param exponent exponent.
     * @param keyCfg the key configuration.
     * @param keyHandle key handle of the RSA key.
     * @param timeout the timeout value of input (in seconds).
     */
    public RsaMaterial(int modulusBits, int exponent,
                       KeyCfg keyCfg, KeyHandle keyHandle, int timeout) {
        this.modulusBits = modulusBits;
        this.exponent = exponent;
        this.keyCfg = keyCfg;
        this.keyHandle = keyHandle;
        this.timeout = timeout;
    }

    /**
     * Concatenates three ints and the two nested byte forms. keyCfg and keyHandle must be
     * non-null, or this throws.
     */
    public byte[] getBytes() {
        byte[] modulusBitsArr = ByteUtil.getBytes(modulusBits);
        byte[] exponentArr = ByteUtil.getBytes(exponent);
        byte[] keyCfgArr = keyCfg.getBytes();
        byte[] keyHandleArr = keyHandle.getBytes();
        byte[] timeoutArr = ByteUtil.getBytes(timeout);
        return ByteUtil.merage(modulusBitsArr, exponentArr,
                keyCfgArr, keyHandleArr, timeoutArr);
    }

    /**
     * Gets exponent.
     * @return The exponent.
     */
    public int getExponent() {
        return exponent;
    }

    /**
     * Gets key configuration.
     * @return The key configuration.
     */
    public KeyCfg getKeyCfg() {
        return keyCfg;
    }

    /**
     * Gets key handle of the rsa key.
     * @return The key handle of the rsa key.
     */
    public KeyHandle getKeyHandle() {
        return keyHandle;
    }

    /**
     * Gets length of modulus (in bit).
     * @return The length of modulus (in bit).
     */
    public int getModulusBits() {
        return modulusBits;
    }

    /**
     * Gets wanted timeout value.
     * @return the wanted timeout value.
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * Sets exponent.
     * @param exponent the exponent.
     */
    public void setExponent(int exponent) {
        this.exponent = exponent;
    }

    /**
     * Sets key configuration.
     * @param keyCfg the key configuration,
     */
    public void setKeyCfg(KeyCfg keyCfg) {
        this.keyCfg = keyCfg;
    }

    /**
     * Sets RSA key handle.
     * @param keyHandle RSA key handle.
     */
    public void setKeyHandle(KeyHandle keyHandle) {
        this.keyHandle = keyHandle;
    }

    /**
     * Sets modulus bit length.
     * @param modulusBits length of modulus (in bit).
     */
    public void setModulusBits(int modulusBits) {
        this.modulusBits = modulusBits;
    }

    /**
     * Sets wanted timeout value.
     * @param timeout the wanted timeout value.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(modulusBits);
        out.writeInt(exponent);
        // writeParcelable stores the class name along with the data. The reader therefore needs a
        // matching class loader, which it passes.
        out.writeParcelable(keyCfg, flags);
        out.writeParcelable(keyHandle, flags);
        out.writeInt(timeout);
    }

    public static final Creator<RsaMaterial> CREATOR = new Creator<RsaMaterial>() {

        public RsaMaterial createFromParcel(Parcel source) {
            return new RsaMaterial(source);
        }

        public RsaMaterial[] newArray(int size) {
            return new RsaMaterial[size];
        }
    };

    public RsaMaterial(Parcel in) {
        // These defaults are overwritten straight away by the reads below, so they never survive a
        // complete Parcel.
        modulusBits = 2048;
        exponent = 65537;
        timeout = 30;
        modulusBits = in.readInt();
        exponent = in.readInt();
        // Uses each nested type's own class loader so it can be found outside the framework
        // loader. A null written earlier reads back as null.
        keyCfg = in.readParcelable(KeyCfg.class.getClassLoader());
        keyHandle = in.readParcelable(KeyHandle.class.getClassLoader());
        timeout = in.readInt();
    }
}
