// Stand-in for com.pax.gl.utils.impl.Convert, the PAX terminal library's conversion helper (not
// served): a hex/digit text packed into BCD bytes, two digits a byte, an odd length padded with
// a zero on the side asked for.
package com.pax.gl.utils.impl;

public class Convert {
    public Convert() {}

    public enum EPaddingPosition {
        PADDING_LEFT, PADDING_RIGHT
    }

    public static byte[] strToBcd(String text, EPaddingPosition padding) {
        if (text == null) {
            return null;
        }
        String digits = text;
        if (digits.length() % 2 != 0) {
            digits = padding == EPaddingPosition.PADDING_LEFT ? "0" + digits : digits + "0";
        }
        byte[] bcd = new byte[digits.length() / 2];
        for (int i = 0; i < bcd.length; i++) {
            bcd[i] = (byte) ((Character.digit(digits.charAt(2 * i), 16) << 4) | Character.digit(digits.charAt(2 * i + 1), 16));
        }
        return bcd;
    }
}
