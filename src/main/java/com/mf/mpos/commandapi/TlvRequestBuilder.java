/*
 * Builds a device request in a fixed 4096-byte buffer as consecutive TLV records. Each record is a
 * 2-byte big-endian tag, then a 2-byte big-endian length, then the value. The constructor writes
 * the command number as tag 0, so it is always the first record.
 */
package com.mf.mpos.commandapi;

import com.mf.mpos.util.ByteUtils;

public class TlvRequestBuilder {
    public byte[] buffer = new byte[4096];
    public int position = 0;

    // 写入 TLV：2 字节标签、2 字节长度（均为大端），随后是数据
    public int putTlv(int id, byte[] value) {
        // The tag is written high byte first, so tag 20 becomes 00 14. Writing past 4096 bytes in
        // total throws an index exception.
        int index = this.position;
        this.position = index + 1;
        this.buffer[index] = (byte)(id / 256);
        index = this.position;
        this.position = index + 1;
        this.buffer[index] = (byte)(id % 256);
        short len = (short)value.length;
        index = this.position;
        this.position = index + 1;
        this.buffer[index] = (byte)(len / 256);
        index = this.position;
        this.position = index + 1;
        this.buffer[index] = (byte)(len % 256);
        System.arraycopy(value, 0, this.buffer, this.position, len);
        int next = this.position + len;
        this.position = next;
        return next;
    }

    public TlvRequestBuilder(int command) {
        this.putInt(0, command);
    }

    // 整数按小端 4 字节写入
    public int putInt(int id, int val) {
        // putInt(0, 20) adds 00 00 00 04 14 00 00 00, eight bytes in all.
        return this.putTlv(id, new byte[]{(byte)(val & 255), (byte)(val >> 8 & 255), (byte)(val >> 16 & 255), (byte)(val >> 24 & 255)});
    }

    public int putString(int id, String val) {
        // Uses the platform default charset, so the characters themselves are sent rather than
        // decoded hex.
        return this.putTlv(id, val.getBytes());
    }

    public int putHex(int id, String hex) {
        byte[] tmp = ByteUtils.hexToBytes(hex, hex.length(), 0);
        return this.putTlv(id, tmp);
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    /**
     * Bytes written so far. Only this many bytes of the buffer are meaningful.
     */
    public int getLength() {
        return this.position;
    }
}
