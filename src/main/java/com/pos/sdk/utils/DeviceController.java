/*
 * Static helpers for byte-level protocol work and a few Android device queries. Byte arrays are
 * turned into hex or ISO-8859-1 text and back, and integers and shorts are packed into or read
 * from bytes in either byte order. Several read helpers copy a slice and hand it to the matching
 * bytesTo* decoder, and the hex-string helpers build on encodeHex or hexDigitValue. No state is
 * shared between calls. The rest reads system properties, looks up a process name by pid, compares
 * SDK and service version properties, and converts a flat JSON object into a Bundle.
 */
package com.pos.sdk.utils;

import android.app.ActivityManager;
import android.app.ActivityManagerNative;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.pos.sdk.Logger2;
import com.pos.sdk.accessory.HexUtil;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class DeviceController {
    private static final String TAG = "PosUtils";

    /**
     * Null data gives the marker "null!" and no bounds are checked. The & 0xf mask undoes sign
     * extension: byte 0xF3 (-13) >> 4 is -1, and masking gives 15, which maps to 'f'.
     */
    public static String encodeHex(byte[] data, int offset, int length) {
        if (data == null) {
            return "null!";
        }
        char[] s = new char[length * 2];
        final String hexChars = "0123456789abcdef";
        for (int i = 0; i < length; i++) {
            s[i * 2] = hexChars.charAt((data[offset + i] >> 4) & 0xf);
            s[i * 2 + 1] = hexChars.charAt(data[offset + i] & 0xf);
        }
        return new String(s);
    }

    /**
     * The range is [offset, end), with end exclusive. More than 4 bytes makes bytesToIntLittle
     * throw. For example, b[1]=0x34 and b[2]=0x12 with offset 1 and end 3 give 0x1234.
     */
    public static int readIntLittle(byte[] b, int offset, int end) {
        return bytesToIntLittle(Arrays.copyOfRange(b, offset, end));
    }

    public static int readIntBig(byte[] b, int offset, int end) {
        return bytesToIntBig(Arrays.copyOfRange(b, offset, end));
    }

    public static short readShortLittle(byte[] b, int offset, int end) {
        return bytesToShortLittle(Arrays.copyOfRange(b, offset, end));
    }

    public static short readShortBig(byte[] b, int offset, int end) {
        return bytesToShortBig(Arrays.copyOfRange(b, offset, end));
    }

    /**
     * Only the low 8 bits of value are kept. These write helpers never grow buf, so the caller
     * must leave room at offset.
     */
    public static void writeByte(byte[] buf, int value, int offset) {
        buf[offset] = (byte)(value & 0xff);
    }

    /**
     * writeShortLittle(buf, 0x1234, 0) stores buf[0]=0x34 and buf[1]=0x12. Bits above 16 are
     * dropped.
     */
    public static void writeShortLittle(byte[] buf, int value, int offset) {
        buf[offset] = (byte)(value & 0xff);
        buf[offset+1] = (byte)((value >> 8) & 0xff);
    }

    public static void writeShortBig(byte[] buf, int value, int offset) {
        buf[offset] = (byte)((value >> 8) & 0xff);
        buf[offset+1] = (byte)((value) & 0xff);
    }

    public static void writeIntLittle(byte[] buf, int value, int offset) {
        buf[offset] = (byte)(value & 0xff);
        buf[offset+1] = (byte)((value >> 8) & 0xff);
        buf[offset+2] = (byte)((value >> 16) & 0xff);
        buf[offset+3] = (byte)((value >> 24) & 0xff);
    }

    /**
     * Most significant byte first: 0x01020304 gives 01 02 03 04 from offset onward.
     */
    public static void writeIntBig(byte[] buf, int value, int offset) {
        buf[offset] = (byte)((value >> 24) & 0xff);
        buf[offset+1] = (byte)((value >> 16) & 0xff);
        buf[offset+2] = (byte)((value >> 8) & 0xff);
        buf[offset+3] = (byte)(value & 0xff);
    }

    /**
     * Gives null instead of "" when length is not positive, start is negative or data is null.
     * Digits come from Integer.toHexString, so they are lower case.
     */
    public static String bytesToHexRange(byte[] data, int start, int length) {
        if (length > 0 && start >= 0 && data != null) {
            StringBuffer sb = new StringBuffer();

            for(int i = 0; i < length; ++i) {
                sb.append(Integer.toHexString((data[i + start] & 240) >> 4));
                sb.append(Integer.toHexString(data[i + start] & 15));
            }

            return sb.toString();
        } else {
            return null;
        }
    }
    /**
     * Accepts either case. For example 'c' gives 10 + 99 - 97 = 12. Any other char throws, and
     * hexStringToBytesSafe depends on that.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        } else if (c >= 'A' && c <= 'F') {
            return 10 + c - 'A';
        } else if (c >= 'a' && c <= 'f') {
            return 10 + c - 'a';
        } else {
            throw new RuntimeException("invalid hex char '" + c + "'");
        }
    }

    /**
     * Left-pads s with '0' until it is at least expectedLen long, after rounding an odd
     * expectedLen up. "abc" with 3 becomes "0abc" and gives {0x0a, 0xbc}. The string is assumed to
     * have even length after padding.
     */
    public static byte[] hexToBytesPadded(String s, int expectedLen) {
        if (expectedLen % 2 != 0) {
            ++expectedLen;
        }

        while(s.length() < expectedLen) {
            s = "0" + s;
        }

        byte[] data = new byte[s.length() / 2];
        char[] chars = s.toCharArray();
        int index = 0;

        for(int i = 0; i < chars.length; i += 2) {
            int digit;
            if (chars[i] >= 48 && chars[i] <= 57) {
                digit = chars[i] - 48;
            } else {
                // Lower case letters are shifted to upper case. Then subtracting 48 and 7 turns
                // 'A'..'F' (65..70) into 10..15.
                if (chars[i] >= 97 && chars[i] <= 102) {
                    chars[i] -= 32;
                }

                digit = chars[i] - 48 - 7;
            }

            digit <<= 4;
            if (chars[i + 1] >= 48 && chars[i + 1] <= 57) {
                digit += chars[i + 1] - 48;
            } else {
                if (chars[i + 1] >= 97 && chars[i + 1] <= 102) {
                    chars[i + 1] -= 32;
                }

                digit += chars[i + 1] - 48 - 7;
            }

            // For "a5": 'A' gives 10, shifted to 160, plus 5 gives 165, which is stored as byte
            // 0xA5.
            data[index++] = (byte)digit;
        }

        return data;
    }

    public static String bytesToIsoString(byte[] data, int offset, int length) {
        // Any empty, null or out-of-range request returns null. The range must fit fully inside
        // data.
        if (data != null && data.length != 0 && offset >= 0 && length > 0 && offset < data.length && data.length - offset >= length) {
            byte[] tmp = new byte[length];
            System.arraycopy(data, offset, tmp, 0, length);

            try {
                // ISO-8859-1 maps each byte to exactly one char in 0..255, so the text has length
                // chars and no decoding errors.
                return new String(tmp, "ISO8859-1");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Padding to its own length leaves s unchanged except for an odd-length string, which gains
     * one leading '0'. A null s reaches s.length() in hexToBytesPadded and throws.
     */
    public static byte[] hexToBytes(String s) {
        return hexToBytesPadded(s, s != null ? s.length() : 0);
    }

    public static String bytesToIsoStringPrefix(byte[] data, int numBytes) {
        return bytesToIsoString(data, 0, numBytes);
    }

    /**
     * The char literal 'ÿ' has code 255, so every byte is masked alike before shifting and sign
     * extension is stopped. Bytes 0x12, 0x34, 0x56, 0x78 give 0x12345678.
     */
    public static int packBigEndianInt(byte b3, byte b2, byte b1, byte b0) {
        return ((b3 &'ÿ') << 24) + ((b2 & 255) << 16) + ((b1 & 255) << 8) + (b0 & 255);
    }

    public static int packLittleEndianInt(byte b0, byte b1, byte b2, byte b3) {
        return (b0 & 255) + ((b1 & 255) << 8) + ((b2 & 255) << 16) + ((b3 & 255) << 24);
    }

    /**
     * Bytes 0xFF, 0xFF sum to 0xFFFF, and the short cast makes that -1.
     */
    public static short packLittleEndianShort(byte b0, byte b1) {
        return (short)((short)(b0 & 255) + (short)((b1 & 255) << 8));
    }

    public static short packBigEndianShort(byte b1, byte b0) {
        return (short)((short)((b1 & 255) << 8) + (short)(b0 & 255));
    }

    public static void initContext(Context ctx, String tag) {
    }

    /**
     * Returns defaultValue when the key is unset.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        return SystemProperties.get(key, defaultValue);
    }

    public static void setByteAt(byte[] dest, byte value, int index) {
        dest[index] = value;
    }

    /**
     * Passes numBytes straight to encodeHex, so it must not exceed data.length.
     */
    public static String bytesToHexString(byte[] data, int numBytes) {
        return data == null ? "null!" : encodeHex(data, 0, numBytes);
    }

    public static String bytesToHexString(byte[] data) {
        return data == null ? "null!" : bytesToHexString(data, data.length);
    }

    /**
     * A null buf throws at buf.length. An empty buf returns null through bytesToIsoString.
     */
    public static String toIsoString(byte[] buf) {
        return bytesToIsoString(buf, 0, buf.length);
    }

    public static boolean isAscii(char c) {
        return c <= 127;
    }

    /**
     * Only ASCII digits and letters match. Bytes 0x80 and above are negative in Java, so they fail
     * every range.
     */
    public static boolean isAlphanumeric(byte b) {
        return b >= 48 && b <= 57 || b >= 65 && b <= 90 || b >= 97 && b <= 122;
    }

    /**
     * Up to 4 bytes, read most significant first and right-aligned. {0x01, 0x02, 0x03} gives
     * 0x010203 = 66051, and an empty array gives 0.
     */
    public static int bytesToIntBig(byte[] data) {
        if (data != null && data.length <= 4) {
            int out = 0;

            for(int i = 0; i < data.length; ++i) {
                out += (data[i] & 255) << (data.length - i - 1) * 8;
            }

            return out;
        } else {
            throw new RuntimeException("invalid arg");
        }
    }

    /**
     * Byte i is shifted by 8*i. {0x03, 0x02, 0x01} gives 0x010203, and 4 bytes with a top byte of
     * 0x80 or above give a negative int.
     */
    public static int bytesToIntLittle(byte[] data) {
        if (data != null && data.length <= 4) {
            int out = 0;

            for(int i = 0; i < data.length; ++i) {
                out += (data[i] & 255) << i * 8;
            }

            return out;
        } else {
            throw new RuntimeException("invalid arg");
        }
    }

    public static short bytesToShortLittle(byte[] data) {
        if (data != null && data.length <= 2) {
            short out = 0;

            for(int i = 0; i < data.length; ++i) {
                out = (short)(out + ((data[i] & 255) << i * 8));
            }

            return out;
        } else {
            throw new RuntimeException("invalid arg");
        }
    }

    /**
     * With a single byte the shift is 0, so {0x7F} gives 127.
     */
    public static short bytesToShortBig(byte[] data) {
        if (data != null && data.length <= 2) {
            short out = 0;

            for(int i = 0; i < data.length; ++i) {
                out += (short)((data[i] & 255) << (data.length - i - 1) * 8);
            }

            return out;
        } else {
            throw new RuntimeException("invalid arg");
        }
    }

    /**
     * Copies all of src to dest starting at pos. dest must have src.length bytes free from pos.
     */
    public static void copyBytesInto(byte[] dest, byte[] src, int pos) {
        System.arraycopy(src, 0, dest, pos, src.length);
    }

    /**
     * Null or empty input gives null, not "", because bytesToHexRange rejects a length of 0.
     */
    public static String bytesToHex(byte[] data) {
        return bytesToHexRange(data, 0, data != null ? data.length : 0);
    }

    public static byte[] shortToBytesLittle(short value) {
        byte[] out = new byte[2];

        for(int i = 0; i < 2; ++i) {
            out[i] = (byte)(value >> i * 8 & 0xFF);
        }

        return out;
    }

    /**
     * Byte i of the value goes to the mirrored index, so 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] shortToBytesBig(short value) {
        byte[] out = new byte[2];

        for(int i = 0; i < 2; ++i) {
            out[2 - i - 1] = (byte)(value >> i * 8 & 0xFF);
        }

        return out;
    }

    /**
     * 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
     */
    public static byte[] intToBytesLittle(int value) {
        byte[] out = new byte[4];

        for(int i = 0; i < 4; ++i) {
            out[i] = (byte)(value >> i * 8 & 0xFF);
        }

        return out;
    }

    public static byte[] intToBytesBig(int value) {
        byte[] out = new byte[4];

        for(int i = 0; i < 4; ++i) {
            out[4 - i - 1] = (byte)(value >> i * 8 & 0xFF);
        }

        return out;
    }

    /**
     * A non-positive value returns immediately. An interrupt ends the sleep early and the thread's
     * interrupt flag is restored.
     */
    public static void sleepMillis(int toSleepTime) {
        if (toSleepTime > 0) {
            try {
                Thread.sleep((long)toSleepTime);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

    }

    /**
     * Scans the running app processes through the platform activity manager for a matching pid.
     * Any exception, including a null list, is printed and ends in null, the same result as no
     * match.
     */
    public static String getProcessName(int pid) {
        try {
            List<ActivityManager.RunningAppProcessInfo> procs = ActivityManagerNative.getDefault().getRunningAppProcesses();
            Iterator info = procs.iterator();

            while(info.hasNext()) {
                ActivityManager.RunningAppProcessInfo info1 = (ActivityManager.RunningAppProcessInfo)info.next();
                if (info1.pid == pid) {
                    return info1.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each nibble is appended as a lower-case hex digit, so nibbles 10..15 appear as a..f. Only one
     * leading '0' is dropped: {0x01} gives "1". An empty array throws on substring.
     */
    public static String bytesToHexNoLeadingZero(byte[] b) {
        StringBuffer hexString = new StringBuffer(b.length * 2);

        for(int i = 0; i < b.length; ++i) {
            hexString.append(Integer.toHexString((b[i] & 240) >>> 4));
            hexString.append(Integer.toHexString(b[i] & 15));
        }

        return hexString.toString().substring(0, 1).equalsIgnoreCase("0")?hexString.toString().substring(1):hexString.toString();
    }

    /**
     * Gives null for null input or any bad char. An odd length also gives null, because charAt(i +
     * 1) throws StringIndexOutOfBoundsException and that is caught as a RuntimeException. Empty
     * input gives an empty array.
     */
    public static byte[] hexStringToBytesSafe(String s) {
        if (s == null) {
            return null;
        } else {
            int len = s.length();

            try {
                byte[] data = new byte[len / 2];

                for(int i = 0; i < len; i += 2) {
                    data[i / 2] = (byte)((hexDigitValue(s.charAt(i)) << 4) + hexDigitValue(s.charAt(i + 1)));
                }

                return data;
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    /**
     * True for an empty string. A null s throws.
     */
    public static boolean isAllAscii(String s) {
        for(int i = 0; i < s.length(); ++i) {
            if (!isAscii(s.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * False for an empty string, since there is no char to match.
     */
    public static boolean hasAscii(String s) {
        for(int i = 0; i < s.length(); ++i) {
            if (isAscii(s.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * An odd-length s gets a leading '0'. Non-digits count as letters: 'F' (70) gives 70 - 65 + 10
     * = 15, so "F" becomes "0F" and gives {0x0F}.
     */
    public static byte[] parseHexAscii(String s) {
        if (s.length() % 2 != 0) {
            s = "0" + s;
        }

        byte[] data = new byte[s.length()];
        byte[] out = new byte[s.length() >= 2?s.length() / 2:s.length()];
        // getBytes uses the platform default charset, so text[i] equals the char for ASCII input
        // only.
        byte[] text = s.getBytes();

        for(int i = 0; i < s.length() / 2; ++i) {
            int b1 = text[i * 2];
            int b2 = text[i * 2 + 1];
            if (b1 >= 48 && b1 <= 57) {
                b1 -= '0';
            } else {
                if (b1 >= 97 && b1 <= 122) {
                    b1 -= 97;
                } else {
                    b1 -= 65;
                }

                b1 += 10;
            }

            if (b2 >= 48 && b2 <= 57) {
                b2 -= 48;
            } else {
                if (b2 >= 97 && b2 <= 122) {
                    b2 -= 97;
                } else {
                    b2 -= 65;
                }

                b2 += 10;
            }

            out[i] = (byte)((b1 << 4) + b2);
        }

        return out;
    }

    /**
     * Writes the SDK version constant into sys.pos.sub_sdk_version through HexUtil's setProperty.
     * It then logs a warning under clsTAG when sys.pos.sub_service_version differs, and an unset
     * service property reads as "", which also differs.
     */
    public static void checkSdkVersion(String clsTAG) {
        String ServiceVersion = getSystemProperty("sys.pos.sub_service_version","");
        if (!TextUtils.isEmpty("2.1.31.20230519")) {
            HexUtil.getInstance().setProperty("sys.pos.sub_sdk_version", "2.1.31.20230519");
        }

        if (!TextUtils.equals("2.1.31.20230519", ServiceVersion)) {
            Logger2.warn(clsTAG, "SDK_VERSION=(2.1.31.20230519) is not equals with SERVICE_VERSION=(" + ServiceVersion + "), may cause compatibility issue!");
        }

    }

    /**
     * Gives null for null or empty json, for an object with no keys, or when parsing fails before
     * the first key. An exception is printed, and whatever the Bundle holds by then is returned.
     */
    public static Bundle jsonToBundle(String json) {
        Bundle extras = null;

        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);

                String key;
                for(Iterator keys = jsonObject.keys(); keys.hasNext(); ) {
                    // The Bundle is created lazily, so an empty object "{}" still gives null.
                    if (extras == null) {
                        extras = new Bundle();
                    }

                    key = (String)keys.next();
                    Object value = jsonObject.get(key);
                    if (value instanceof Integer) {
                        extras.putInt(key, (Integer)value);
                    } else if (value instanceof Long) {
                        extras.putLong(key, (Long)value);
                    } else if (value instanceof Float) {
                        extras.putFloat(key, (Float)value);
                    } else if (value instanceof Double) {
                        extras.putDouble(key, (Double)value);
                    } else if (value instanceof String) {
                        extras.putString(key, (String)value);
                    } else if (value instanceof Boolean) {
                        extras.putBoolean(key, (Boolean)value);
                    } else {
                        Logger2.error("PosUtils", "jsonString2Bundle:: not support object type key= " + key + ", value= " + value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return extras;
    }
}
