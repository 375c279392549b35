/*
 * Walks a byte buffer of BER-TLV style records and either collects every record into a map or
 * returns the first record with a wanted tag. Both methods decode a tag of one to four bytes and
 * read one length byte, where 0x81 means the length sits in the next byte; they then step past the
 * value to the next record. Any exception during the walk, such as reading past the end of a
 * truncated buffer, is caught, printed and turned into a null result.
 */
package app.storage;

import java.util.HashMap;

public class TlvParser {
    /**
     * Starts at offset len and fills tlvs with tag-to-value pairs, skipping empty values. A
     * repeated tag overwrites the earlier value, and pairs stored before a failure stay in the
     * map. Returns null on every path, so results arrive only through tlvs.
     */
    public static byte[] parseTlvs(String tag, String spaces, byte[] out,
                                   int len, HashMap<Integer, byte[]> tlvs,
                                   boolean trace) {
        int index = len;

        try {
            while (index < out.length) {
                int tag_len = 0;
                int tag_header = 0;
                int tag_value = 0;
                int value_len = 0;

                // Low five bits of 0x1f mark a multi-byte tag. Each following byte with its high
                // bit set extends the tag by one more byte, up to four in total.
                tag_header = (out[(short) (index + tag_len)] & 0x1f);
                if (tag_header == 0x1f && (out[(short) (index + 1)] & 0x80) == 0x80
                        && (out[(short) (index + 2)] & 0x80) == 0x80) {
                    tag_value = ((out[(short) index] & 0xff) << 24) + ((out[(short) (index + 1)] & 0xff) << 16) + ((out[(short) (index + 2)] & 0xff) << 8) + (out[(short) (index + 3)] & 0xff);
                    tag_len = 4;
                } else if (tag_header == 0x1f && (out[(short) (index + 1)] & 0x80) == 0x80) {
                    tag_value = ((out[(short) index] & 0xff) << 16) + ((out[(short) (index + 1)] & 0xff) << 8) + (out[(short) (index + 2)] & 0xff);
                    tag_len = 3;
                } else if (tag_header == 0x1f) {
                    tag_value = ((out[(short) index] << 8) + out[(short) (index + 1)]) & 0xffff;
                    tag_len = 2;
                } else {
                    tag_value = out[(short) (index + tag_len)] & 0xff;
                    tag_len = 1;
                }
                // Example: 9F 02 06 gives tag 0x9F02 with tag_len 2, value_len 6, tag_len 3 after
                // the increment, and the next record nine bytes on. For 70 81 C8, the 0x81 sends
                // the read on to C8, giving a 200-byte value after a three-byte header.
                value_len = out[index + tag_len] & 0xff;
                tag_len += 1;
                if (value_len == 0x81) {
                    value_len = out[index + tag_len] & 0xff;
                    tag_len += 1;
                }

                byte[] value = new byte[value_len];
                System.arraycopy(out, index + tag_len, value, 0, value_len);

                if (trace) {
                    // trace line is built but not output
                    String line;
                    if (tag_value <= 0xffff) {
                        line = spaces + String.format("%02X  \t%02X", tag_value, value_len) + "  " + ByteUtils.toHexString(value);
                    } else {
                        line = spaces + String.format("%04X  \t%02X", tag_value, value_len) + "  " + ByteUtils.toHexString(value);
                    }

                }
                if (tlvs != null && value_len > 0) {
                    tlvs.put(tag_value, value);
                }

                index += tag_len + value_len;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Value-only lookup: passes len as the start offset and 1 as valid_len.
     */
    public static byte[] findTlv(byte[] out, int len, int ft_tag, boolean trace) {
        return findTlv(out, len, ft_tag, 1, trace);
    }

    /**
     * Scans from offset for findTag and returns a new array holding either the value alone
     * (valid_len 1) or the whole record with its header (any other valid_len). With trace false
     * only the record at offset is examined, and the loop returns null on reaching a second
     * record. With trace true the scan continues. No match yields null.
     */
    public static byte[] findTlv(byte[] buffer, int offset, int findTag, int valid_len, boolean trace) {
        byte[] result = null;
        int index = offset;
        try {
            while (index < buffer.length) {
                if (!trace && index != offset)
                    return null;
                int tag_len = 0;
                int tag_header = 0;
                int tag_value = 0;
                int value_len = 0;


                tag_header = (buffer[(short) (index + tag_len)] & 0x1f);
                if (tag_header == 0x1f && (buffer[(short) (index + 1)] & 0x80) == 0x80
                        && (buffer[(short) (index + 2)] & 0x80) == 0x80) {
                    tag_value = ((buffer[(short) index] & 0xff) << 24) + ((buffer[(short) (index + 1)] & 0xff) << 16) + ((buffer[(short) (index + 2)] & 0xff) << 8) + (buffer[(short) (index + 3)] & 0xff);
                    tag_len = 4;
                } else if (tag_header == 0x1f && (buffer[(short) (index + 1)] & 0x80) == 0x80) {
                    tag_value = ((buffer[(short) index] & 0xff) << 16) + ((buffer[(short) (index + 1)] & 0xff) << 8) + (buffer[(short) (index + 2)] & 0xff);
                    tag_len = 3;
                } else if (tag_header == 0x1f) {
                    tag_value = ((buffer[(short) index] << 8) + buffer[(short) (index + 1)]) & 0xffff;
                    tag_len = 2;
                } else {
                    tag_value = buffer[(short) (index + tag_len)] & 0xff;
                    tag_len = 1;
                }


                value_len = buffer[index + tag_len] & 0xff;
                tag_len += 1;
                if (value_len == 0x81) {
                    value_len = buffer[index + tag_len] & 0xff;
                    tag_len += 1;
                }


                if (tag_value == findTag) {
                    if (valid_len == 1) {
                        result = new byte[value_len];
                        System.arraycopy(buffer, index + tag_len, result, 0, value_len);
                    } else {
                        // tag_len already counts the length byte or bytes here, so this copy spans
                        // the record from its first tag byte.
                        result = new byte[tag_len + value_len];
                        System.arraycopy(buffer, index, result,
                                0, tag_len + value_len);
                    }
                    return result;
                }
                index += tag_len + value_len;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

}
