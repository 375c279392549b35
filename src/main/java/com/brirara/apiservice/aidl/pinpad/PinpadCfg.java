package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class define some pinpad configurations.
 */
public class PinpadCfg implements Parcelable {

    /** Default pinpad configurations */
    public static final PinpadCfg DEFAULT_PINPAD_CFG = new PinpadCfg(true, false);

    /** Does "Enter" key clear display, true in the default configuration */
    private boolean enterKeyClearDisplay;

    /** Is key tone enabled or not, false in the default configuration */
    private boolean enableKeyTone;

    /**
     * Constructor with arguments.
     *
     * @param enterKeyClearDisplay : Does "Enter" key clear display.
     * @param enableKeyTone : Enable key sound or not.
     */
    public PinpadCfg(boolean enterKeyClearDisplay, boolean enableKeyTone) {
        this.enterKeyClearDisplay = enterKeyClearDisplay;
        this.enableKeyTone = enableKeyTone;
    }

    /**
     * Returns whether keytone is enabled in pin-entry.
     *
     * @return True, if enabled.
     */
    public boolean isEnableKeyTone() {
        return enableKeyTone;
    }

    /**
     * Returns whether press ENTER key will clear display in pin-entry.
     *
     * @return True, if enabled.
     */
    public boolean isEnterKeyClearDisplay() {
        return enterKeyClearDisplay;
    }

    /**
     * Enable or disable key-tone in pin-entry.
     *
     * @param enableKeyTone : True, enable key tone; False, disable key tone
     */
    public void setEnableKeyTone(boolean enableKeyTone) {
        this.enableKeyTone = enableKeyTone;
    }

    /**
     * Set press ENTER key will clear display in pin-entry.
     *
     * @param enterKeyClearDisplay : True, ENTER key clears display; False, it does not
     */
    public void setEnterKeyClearDisplay(boolean enterKeyClearDisplay) {
        this.enterKeyClearDisplay = enterKeyClearDisplay;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each boolean travels as one byte, 1 or 0. On read, any non-zero byte counts as true.
        out.writeByte((byte) (enterKeyClearDisplay ? 1 : 0));
        out.writeByte((byte) (enableKeyTone ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PinpadCfg> CREATOR = new Creator<PinpadCfg>() {
        public PinpadCfg createFromParcel(Parcel source) {
            return new PinpadCfg(source);
        }

        public PinpadCfg[] newArray(int size) {
            return new PinpadCfg[size];
        }
    };

    /**
     * Reads the two bytes in the same order as writeToParcel: enter-key flag first, then key tone.
     */
    public PinpadCfg(Parcel in) {
        enterKeyClearDisplay = (in.readByte() != 0);
        enableKeyTone = (in.readByte() != 0);
    }
}
