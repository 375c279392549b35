/*
 * Parses one received frame held as raw bytes plus a count. getCommandCode and getStatus read
 * fixed header positions directly. The read methods walk the body with one cursor that each call
 * advances past what it consumed, so reads must follow the order the sender wrote its fields.
 */
package com.dorvafen.protocol;

import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.util.ByteUtils;

public class PosResponse {
    /**
     * Cursor into data. The body starts at byte 10, after the header and the two status bytes.
     */
    public int offset = 10;
    public byte[] data;
    /**
     * Byte count, or a negative error code that getStatus maps through PosChannel.
     */
    public int length;

    /**
     * 构造函数
     *
     * @param data   读取到的数据
     * @param length 读取到的数据长度
     */
    public PosResponse(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    /**
     * 从HEX字符串构造接收的数据。
     *
     * @param recv HEX字符串形式的接收数据
     */
    public PosResponse(String recv) {
        this.data = ByteUtils.hexToBytes(recv, recv.length(), 0);
        // Two hex characters per byte, so a 24-character string gives length 12.
        this.length = recv.length() / 2;
    }

    public byte[] getPayload() {
        // Drops the first 10 and last 2 bytes, regardless of the cursor. A length below 12 gives a
        // negative array size.
        byte[] payload = new byte[this.length - 12];
        ByteUtils.arrayCopy(payload, 0, this.data, 10, payload.length);
        return payload;
    }

    public PosConstants.ConnectState getStatus() {
        int status;

        if (this.length < 0) {
            return PosChannel.fromErrorCode(this.length);
        }

        try {
            // Status is two ASCII digits at bytes 8 and 9, used as an enum ordinal, so "03" gives
            // values()[3]. Non-digits or an ordinal past the enum fall to OTHERERR.
            status = Integer.parseInt(new String(this.data, 8, 2));
            return PosConstants.ConnectState.values()[status];
        } catch (Exception e) {
            // 出现其他错误
            return PosConstants.ConnectState.OTHERERR;
        }
    }

    /**
     * 读取一个字节
     *
     * @return 字节
     */
    public byte readByte() {
        return data[offset++];
    }

    public byte[] readByteArray() {
        byte[] bytes = ByteUtils.readLengthPrefixed(data, offset);

        // Skips the 2-byte length field plus the data it announced.
        offset = offset + 2 + bytes.length;

        return bytes;
    }

    /**
     * 读取短整型，2字节
     *
     * @return 短整型
     */
    public short readShort() {
        // The bytes are printed as hex, then parsed as decimal. 0x12 0x34 gives 1234, while any
        // a-f digit, as in 0x1A, gives -1; the cursor moves 2 either way.
        String b2 = String.format("%02x%02x", data[offset], data[offset + 1]);
        short ret;

        try {
            ret = (short) Integer.parseInt(b2);
        } catch (NumberFormatException e) {
            ret = -1;
        }
        offset += 2;
        return ret;
    }

    public String decodeString(byte[] b, int offset, int length) {
        return ByteUtils.bytesToString(b, offset, length);
    }

    public String readText(boolean isBCD) {
        byte[] bytes = readByteArray();

        if (isBCD) {
            // Sized at two output bytes per input byte before unpacking.
            byte[] target = new byte[bytes.length * 2];
            ByteUtils.unpackBcd(bytes, 0, target.length, 0, target, 0);
            return decodeString(target, 0, target.length);
        }

        return decodeString(bytes, 0, bytes.length);
    }

    /**
     * 读取指定长度的字节数组
     *
     * @param length 读取出来的字节数组长度
     * @return 字节数组
     */
    public byte[] readBytes(int length) {
        byte[] ret = new byte[length];
        ByteUtils.arrayCopy(ret, 0, data, offset, length);
        offset += length;
        return ret;
    }

    /**
     * 读取字符串
     *
     * @param length 读取字符串长度
     * @return 字符串
     */
    public String readString(int length) {
        String ret = decodeString(data, offset, length);
        offset += length;

        return ret;
    }

    /**
     * 读取HEX字符串
     *
     * @param length 读取字符串长度
     * @return 字符串
     */
    public String readHex(int length) {
        byte[] t = readBytes(length);
        String ret = ByteUtils.bytesToHex(t, length * 2, 0);
        return ret;
    }

    /**
     * 读取整型，4字节
     *
     * @return 整型
     */
    public int readInt() {
        byte[] bytes = readBytes(4);
        // Little-endian: bytes 01 00 00 00 give 1.
        int ret = ((bytes[3] & 0xFF) << 24) | ((bytes[2] & 0xFF) << 16) | ((bytes[1] & 0xFF) << 8) | (bytes[0] & 0xFF);
        return ret;
    }

    /**
     * 判断指针是否已和指令结束。
     *
     * @return 返回true表示到达指令末尾
     */
    public boolean isAtEnd() {
        // 末尾2个字节不属于数据内容
        return offset >= length - 2;
    }

    /**
     * 获取命令类型
     *
     * @return 命令类型
     */
    public int getCommandCode() {
        int type = 0;

        if (length > 7) {
            // Big-endian code at bytes 5 and 6, read only when more than 7 bytes arrived,
            // otherwise 0.
            type = (data[5] & 0xFF) * 256 + (data[6] & 0xFF);
        }

        return type;
    }
}
