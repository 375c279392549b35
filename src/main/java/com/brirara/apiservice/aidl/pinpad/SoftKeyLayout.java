/*
 * Describes an on-screen PIN pad as an outer rectangle plus an ordered list of button rectangles,
 * each tied to a key code, and carries it across Android Parcels. writeToParcel writes one Bundle
 * with the outer bounds and the button count, then one Bundle per button in list order. The Parcel
 * constructor reads them back in the same order, using the count to know how many button Bundles
 * follow. Buttons must be added through addPinBtnLayout or setPinBtnLayouts before writing,
 * because writing with no buttons throws.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class SoftKeyLayout implements Parcelable {
    private static final String TAG = "SoftKeyLayout";
    public static final int PIN_PAD_NO_KEY = 0xffff;
    public static final int PIN_PAD_KEY_0 = 0x30;
    public static final int PIN_PAD_KEY_1 = 0x31;
    public static final int PIN_PAD_KEY_2 = 0x32;
    public static final int PIN_PAD_KEY_3 = 0x33;
    public static final int PIN_PAD_KEY_4 = 0x34;
    public static final int PIN_PAD_KEY_5 = 0x35;
    public static final int PIN_PAD_KEY_6 = 0x36;
    public static final int PIN_PAD_KEY_7 = 0x37;
    public static final int PIN_PAD_KEY_8 = 0x38;
    public static final int PIN_PAD_KEY_9 = 0x39;
    public static final int PIN_PAD_KEY_CLEAR = 0x65;
    public static final int PIN_PAD_KEY_ENTER = 0x0d;
    public static final int PIN_PAD_KEY_CANCEL = 0x1b;
    public static final int PIN_PAD_KEY_DIGIT = 0x2a;

    /**
     * One button's rectangle and key code, fixed at construction. writeParcel and the Parcel
     * constructor must stay symmetric, since both use the same LayoutParam keys.
     */
    public static class PinButtonLayout {
        private final int x;
        private final int y;
        private final int width;
        private final int height;
        private final int keyCode;

        public PinButtonLayout(int x, int y, int width, int height, int keyCode) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.keyCode = keyCode;
        }

        /**
         * Writes exactly one Bundle, because the outer reader consumes one Bundle per button; any
         * extra write here would misalign every button after it.
         */
        public void writeParcel(Parcel parcel) {
            Bundle bundle = new Bundle();
            bundle.putInt(LayoutParam.X.name(), x);
            bundle.putInt(LayoutParam.Y.name(), y);
            bundle.putInt(LayoutParam.WIDTH.name(), width);
            bundle.putInt(LayoutParam.HEIGHT.name(), height);
            bundle.putInt(LayoutParam.KEY_CODE.name(), keyCode);
            parcel.writeBundle(bundle);
        }

        public int getHeight() {
            return height;
        }

        public int getKeyCode() {
            return keyCode;
        }

        public int getWidth() {
            return width;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public PinButtonLayout(Parcel parcel) {
            // Bundle.getInt yields 0 for an absent key, so a Bundle missing a field gives 0 rather
            // than failing.
            Bundle bundle = parcel.readBundle(getClass().getClassLoader());
            this.x = bundle.getInt(LayoutParam.X.name());
            this.y = bundle.getInt(LayoutParam.Y.name());
            this.width = bundle.getInt(LayoutParam.WIDTH.name());
            this.height = bundle.getInt(LayoutParam.HEIGHT.name());
            this.keyCode = bundle.getInt(LayoutParam.KEY_CODE.name());
        }
    }

    /**
     * The constant names are used as Bundle keys, so renaming one changes the key and breaks
     * reading data written with the old name. BTN_SIZE is used only by the outer layout.
     */
    public enum LayoutParam {
        X, Y, WIDTH, HEIGHT, BTN_SIZE, KEY_CODE
    }

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final List<PinButtonLayout> pinButtonLayouts = new ArrayList<PinButtonLayout>();

    public SoftKeyLayout(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void addPinBtnLayout(PinButtonLayout pinButtonLayout) {
        pinButtonLayouts.add(pinButtonLayout);
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter what gets written.
     */
    public List<PinButtonLayout> getPinButtonLayouts() {
        return pinButtonLayouts;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Only replaces an existing slot and never grows the list: the index must be in [0, size). For
     * example, with 3 buttons, index 3 returns 0x21 and leaves the list unchanged, while index 2
     * replaces the last button and returns 0.
     */
    public int setPinBtnLayout(int index, PinButtonLayout layout) {
        if (pinButtonLayouts.size() <= index || index < 0) {
            return 0x21;
        }
        pinButtonLayouts.set(index, layout);
        return 0;
    }

    /**
     * The list is cleared before the copy. Passing the list returned by getPinButtonLayouts
     * therefore leaves it empty, and a null argument throws only after the clear.
     */
    public void setPinBtnLayouts(List<PinButtonLayout> list) {
        pinButtonLayouts.clear();
        pinButtonLayouts.addAll(list);
    }

    public static final Creator<SoftKeyLayout> CREATOR = new Creator<SoftKeyLayout>() {
        public SoftKeyLayout createFromParcel(Parcel source) {
            return new SoftKeyLayout(source);
        }

        public SoftKeyLayout[] newArray(int size) {
            return new SoftKeyLayout[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putInt(LayoutParam.X.name(), x);
        bundle.putInt(LayoutParam.Y.name(), y);
        bundle.putInt(LayoutParam.WIDTH.name(), width);
        bundle.putInt(LayoutParam.HEIGHT.name(), height);

        // This check runs before anything is written to dest, so a failed write leaves the Parcel
        // untouched.
        if (pinButtonLayouts.isEmpty()) {
            throw new NullPointerException("button is empty!");
        }
        // Tells the reader how many button Bundles follow the outer one.
        bundle.putInt(LayoutParam.BTN_SIZE.name(), pinButtonLayouts.size());

        dest.writeBundle(bundle);
        for (PinButtonLayout pinButtonLayout : pinButtonLayouts) {
            pinButtonLayout.writeParcel(dest);
        }
    }

    public SoftKeyLayout(Parcel source) {
        // Must be the first read, matching writeToParcel's order of the outer Bundle followed by
        // the buttons.
        Bundle bundle = source.readBundle(SoftKeyLayout.class.getClassLoader());
        this.x = bundle.getInt(LayoutParam.X.name());
        this.y = bundle.getInt(LayoutParam.Y.name());
        this.width = bundle.getInt(LayoutParam.WIDTH.name());
        this.height = bundle.getInt(LayoutParam.HEIGHT.name());

        // An absent count reads as 0, so no button Bundles are consumed.
        int btnSize = bundle.getInt(LayoutParam.BTN_SIZE.name());
        for (int i = 0; i < btnSize; i++) {
            pinButtonLayouts.add(new PinButtonLayout(source));
        }
    }
}
