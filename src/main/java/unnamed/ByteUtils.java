package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Byte, hex, BCD and TLV helpers shared by the reader protocol code (frames, entities, EMV
 * tags). Multi-byte lengths and numbers are big-endian, as the reader sends them, except
 * {@link #intToBytes(int)}, whose first two bytes are the low ones (the frames that send a
 * two-byte length copy only those).
 */
public final class ByteUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    // ---- hex ----

    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return "";
        }
        return toHexString(data, 0, data.length);
    }

    public static String toHexString(byte[] data) {
        return bytesToHex(data);
    }

    /** Hex of {@code length} bytes of data from offset. */
    public static String toHexString(byte[] data, int offset, int length) {
        if (data == null) {
            return "";
        }
        int end = Math.min(data.length, offset + Math.max(0, length));
        StringBuilder text = new StringBuilder((end - offset) * 2);
        for (int i = offset; i < end; i++) {
            text.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
        }
        return text.toString();
    }

    public static String bytesToHexString(byte[] data) {
        return bytesToHex(data);
    }

    public static String byteToHexString(byte b) {
        return bytesToHex(new byte[]{b});
    }

    /** The data's bytes as hex, for logs. */
    public static String bytesToString(byte[] data) {
        return bytesToHex(data);
    }

    /** Hex in lines of 16 bytes, each byte followed by a space, for logs. */
    public static String toHexDump(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            text.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]).append(' ');
            if (i % 16 == 15 && i < data.length - 1) {
                text.append('\n');
            }
        }
        return text.toString().trim();
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String clean = hex.replace(" ", "");
        if (clean.length() % 2 != 0) {
            clean = "0" + clean;
        }
        byte[] data = new byte[clean.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int high = Character.digit(clean.charAt(2 * i), 16);
            int low = Character.digit(clean.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not hex: " + hex);
            }
            data[i] = (byte) ((high << 4) | low);
        }
        return data;
    }

    public static byte[] fromHex(String hex) {
        return hexToBytes(hex);
    }

    public static byte[] hexStringToBytes(String hex) {
        return hexToBytes(hex);
    }

    /** The bytes a hex text stands for ("20311231" gives 20 31 12 31). */
    public static byte[] toBytes(String hex) {
        return hexToBytes(hex);
    }

    /** The bytes a hex text stands for. */
    public static byte[] convert(String hex) {
        return hexToBytes(hex);
    }

    /**
     * ICC data (hex) in the byte form it is sent in, the form the first ICC data goes out in
     * (setEncICCData). No key is held here: the bytes of the hex text are returned.
     */
    public static byte[] encrypt(String hex) {
        return hexToBytes(hex);
    }

    /** Track data as the reader sends it (packed BCD digits), as hex digits. */
    public static String convertTrackData(byte[] track) {
        return bytesToHex(track);
    }

    // ---- text ----

    public static byte[] stringToBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.US_ASCII);
    }

    /** ASCII text, stopping at the first 0 byte (fields are padded with zeros). */
    public static String bytesToAsciiString(byte[] data) {
        if (data == null) {
            return "";
        }
        int end = 0;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, 0, end, StandardCharsets.US_ASCII);
    }

    /** The BCD digits of data[start..end] (both included). */
    public static String bytesToNumberString(byte[] data, int start, int end) {
        return toHexString(data, start, end - start + 1);
    }

    // ---- numbers ----

    public static int bytesToInt(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /** Big-endian unsigned value of up to four bytes. */
    public static int bytesToInt(byte[] data) {
        int value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static int bytesToLength(byte high, byte low) {
        return bytesToInt(high, low);
    }

    /** Four bytes, low byte first. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] intToTwoBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] lengthToBytes(int length) {
        return intToTwoBytes(length);
    }

    public static byte[] toLengthBytes(int length) {
        return intToTwoBytes(length);
    }

    // ---- arrays ----

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }

    public static byte[] xor(byte[] a, byte[] b) {
        byte[] result = new byte[Math.min(a.length, b.length)];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /** A frame as kept in the frame buffer: the instruction's and the response's bytes. */
    public static byte[] buildFrame(byte[] instruction, byte[] response) {
        return concat(instruction, response);
    }

    // ---- TLV (BER tags, as EMV uses them) ----

    /** Tag, length and value: tag given in hex, length in BER form. */
    public static byte[] tlv(String tag, byte[] value) {
        byte[] tagBytes = hexToBytes(tag);
        byte[] data = value == null ? new byte[0] : value;
        byte[] length;
        if (data.length < 0x80) {
            length = new byte[]{(byte) data.length};
        } else if (data.length <= 0xFF) {
            length = new byte[]{(byte) 0x81, (byte) data.length};
        } else {
            length = new byte[]{(byte) 0x82, (byte) (data.length >> 8), (byte) data.length};
        }
        return concat(tagBytes, length, data);
    }

    /** The TLV data as hex, ready for {@link #getTlvValue}. */
    public static String parseTlv(byte[] data) {
        return bytesToHex(data);
    }

    /**
     * The value (hex) of the first element with this tag in a hex TLV list, looking into
     * constructed elements; "" when absent.
     */
    public static String getTlvValue(String tlvHex, String tag) {
        String found = find(hexToBytes(tlvHex), tag.toUpperCase(Locale.ROOT));
        return found == null ? "" : found;
    }

    public static String getTagValue(String tlvHex, String tag) {
        return getTlvValue(tlvHex, tag);
    }

    private static String find(byte[] data, String tag) {
        int i = 0;
        while (i < data.length) {
            if (data[i] == 0x00 || data[i] == (byte) 0xFF) {
                i++;
                continue;
            }
            int tagStart = i;
            boolean constructed = (data[i] & 0x20) != 0;
            if ((data[i++] & 0x1F) == 0x1F) {
                while (i < data.length && (data[i] & 0x80) != 0) {
                    i++;
                }
                i++;
            }
            if (i >= data.length) {
                return null;
            }
            String current = toHexString(data, tagStart, i - tagStart);
            int length = data[i++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                length = 0;
                for (int k = 0; k < count && i < data.length; k++) {
                    length = (length << 8) | (data[i++] & 0xFF);
                }
            }
            if (length > data.length - i) {
                return null;
            }
            if (current.equals(tag)) {
                return toHexString(data, i, length);
            }
            if (constructed) {
                byte[] inner = new byte[length];
                System.arraycopy(data, i, inner, 0, length);
                String found = find(inner, tag);
                if (found != null) {
                    return found;
                }
            }
            i += length;
        }
        return null;
    }
}
