/*
 * Holds static PIN-entry settings shared across the process: keypad-visibility flags, keypad mode
 * constants and hex KSN/key strings. PinPadDialog reads keypadHidden when it builds its layout, so
 * a mode set afterwards affects only dialogs created later.
 */
package com.rennetix.lib.kozen.view.view;

public class PinSettings {
    public static final int MODE_HIDE_KEYPAD = 1;
    public static final int MODE_SHOW_KEYPAD = 2;

    public static int defaultMode = MODE_HIDE_KEYPAD;
    public static int alternateMode = MODE_SHOW_KEYPAD;

    public static boolean keypadHidden = false;
    public static boolean secureInputHidden = false;

    public static String defaultKsn = "00000610F3C360600001";

    public static String DUKPT_KSN = "00000510F3C360600001";
    public static String hexKeyPrimary = "YOUR_PRIMARY_KEY_HEX";
    public static String hexKeySecondary = "YOUR_SECONDARY_KEY_HEX";


    /**
     * Sets both hidden flags together; any value other than the two mode constants leaves them
     * unchanged.
     */
    public static void setKeypadMode(int mode) {
        if (mode == MODE_HIDE_KEYPAD) {
            keypadHidden = true;
            secureInputHidden = true;
        } else if (mode == MODE_SHOW_KEYPAD) {
            keypadHidden = false;
            secureInputHidden = false;
        }
    }
}
