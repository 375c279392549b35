/*
 * Holds bit masks for print flags and the paths of two system font files; FLAG_CLEAR_MASK has
 * every bit set except bits 8, 9 and 10, so ANDing a value with it clears exactly those three
 * flags.
 */
package com.rennetix.lib.verifone.util;

/**
 * Constants related to printing.
 *
 */
public class PrintConstants {

    public static int FLAG_BIT8 = 1 << 8;
    public static int FLAG_BIT9 = 1 << 9;
    public static int FLAG_BIT10 = 1 << 10;
    /**
     * Example: bits 8, 9 and 10 together are 0x700, so the mask is 0xFFFFF8FF.
     */
    public static int FLAG_CLEAR_MASK = ~(FLAG_BIT8 | FLAG_BIT9 | FLAG_BIT10);

    public static int FLAG_BIT12 = 1 << 12;
    public static int FLAG_BIT13  = 1 << 13;
    public static int FLAG_BIT14 = 1 << 14;
    public static int FLAG_BIT15 = 1 << 15;
    public static int FLAG_BIT28 = 1 << 28;
    public static int FLAG_BIT29 = 1 << 29;

    public static final String FONT_MONO_PATH = "/system/fonts/DroidSansMono.ttf";
    public static final String FONT_BOLD_PATH = "/system/fonts/DroidSans-Bold.ttf";

}
