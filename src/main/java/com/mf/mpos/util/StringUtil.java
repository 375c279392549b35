/*
 * Pads numbers or text to a width measured in GBK bytes, and builds fields made of a prefix, a
 * zero-padded length and the value.
 */
package com.mf.mpos.util;

import java.io.UnsupportedEncodingException;

/**
 * String utilities.
 */
public class StringUtil {

    public static String padLong(long value, String padding, int totalWidth, int alignment) {
        String text = String.valueOf(value);
        return pad(text, padding, totalWidth, alignment);
    }
    
    public static String padInt(int value, String padding, int totalWidth,
    		int alignment) {
    	String text = String.valueOf(value);
    	return pad(text, padding, totalWidth, alignment);
    }
    
    public static String withLengthPrefix(String prefix, String value,
    		int width) {
    	// A null or empty value gives "". Otherwise ("A", "abc", 3) yields "A003abc", with the
    	// length counted in chars.
    	if (value != null && value.length() > 0) {
    		String text = prefix + padInt(value.length(), "0", width, 0);
    		text += value;
    		return text;
		}
    	return "";
    }

    public static String pad(String text, String padString, int targetLength, int alignment) {
    	int textLen = toGbkBytes(text).length;
    	int padStringLen = toGbkBytes(padString).length;
        // The width is measured in GBK bytes, so a Chinese character counts as 2. Alignment 0
        // prepends the padding and any other value appends it: pad("7", "0", 3, 0) gives "007".
        for (int i = textLen; i < targetLength; i += padStringLen) {
            if (alignment != 0) {
                text = text + padString;
            } else {
                text = padString + text;
            }
        }
        return text;
    }
    
    public static byte[] toGbkBytes(String text) {
    	byte[] gbkByte = null;
		try {
			// Returns null if the GBK charset is unavailable.
			gbkByte = text.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return gbkByte;
    }
}
