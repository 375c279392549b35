/*
 * Builds one outgoing command frame. The write methods append byte chunks in call order, and
 * buildFrame joins them into the body. buildFrame then wraps the body with a fixed header, the
 * command address, a sequence number and an XOR check byte. The sequence number is a static
 * counter shared by every instance, so frames from any command get successive numbers.
 */
package com.dorvafen.protocol;

import com.mf.mpos.util.GbkByteUtil;
import com.mf.mpos.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PosCommand {
    /**
     * Body pieces in write order. buildFrame concatenates them without separators, so the order of
     * the write calls is the field order on the wire.
     */
    public List<byte[]> chunks;
    /**
     * Command code, written big-endian into frame bytes 5 and 6. Only its low 16 bits reach the
     * frame.
     */
    public int address;
    /**
     * -1 means not yet seeded. After the first nextCounter call it stays between 1 and 127.
     */
    public static int counter = -1;
    private final String name;

    /**
     * 构造函数，构造指令内容
     */
    public PosCommand(int command) {
        this.name = "MessageSend";
        this.chunks = new ArrayList<>();
        this.address = command;
    }

    /**
     * Seeds with a random 0..127 on first use, then steps, wrapping 127 back to 1, so 0 never
     * appears. A seed of 127 gives 1, and a seed of 40 gives 41.
     */
    public static void nextCounter() {
        if (counter == -1) {
            Random r = new Random();
            counter = r.nextInt() & 0x7f; // 随机初始包序号
        }
        if (counter == 127) {
            counter = 1;
        } else {
            counter++;
        }
    }

    /**
     * 写入一段字节数组内容
     *
     * @param b      数组
     * @param length 长度
     */
    public void writeBytes(byte[] b, int length) {
        this.addChunk(ByteUtils.withLengthPrefix(b, length));
    }

    /**
     * 添加一段字节数组到同步内容
     *
     * @param b      数组
     * @param length 长度
     */
    public void appendCopy(byte[] b, int length) {
        // Copies only the first length bytes, so b must hold at least that many. Unlike
        // writeBytes, the chunk is stored as is, and it is added even when length is 0.
        byte[] t = new byte[length];
        ByteUtils.copyLeading(t, b, length);

        this.chunks.add(t);
    }

    /**
     * 写入一个包含长度信息的字节数组。
     *
     * @param b 数组
     */
    public void writeByteArray(byte[] b) {
        if (b != null) {
            this.writeBytes(b, b.length);
        } else {
            this.writeBytes(b, 0);
        }
    }

    /**
     * 写入一个编码后的数据。
     *
     * @param text    数据
     * @param charset 编码类型
     */
    public void writeEncoded(String text, String charset) {
        this.addChunk(ByteUtils.encode(text, charset));
    }

    /**
     * 写入一个单字节
     *
     * @param b 字节
     */
    public void writeByte(byte b) {
        this.addChunk(new byte[]{b});
    }

    /**
     * 根据指令内容生成发送数据包。
     *
     * @param dest 用于接收生成的数据包
     * @return 分包后的数据包大小
     */
    public int buildFrame(byte[] dest) {
        int offset = 0;
        byte[] message = GbkByteUtil.concat(this.chunks);
        byte lenBCD;
        byte lrc0;

        // Layout is 'M' 'F', two length bytes, 0x2F, address high and low, sequence byte, body,
        // 0x02, check byte. That is body length plus 10 bytes, and dest must be at least that
        // large.
        dest[offset++] = 'M';
        dest[offset++] = 'F';
        // Body size plus 4, split into hundreds and remainder. A 20-byte body gives 24, stored as
        // toBcd(0) then toBcd(24).
        int lengthUint = message.length + 4;

        lenBCD = Checksum.toBcd((lengthUint / 100) & 0xFF);
        dest[offset++] = lenBCD;
        lenBCD = Checksum.toBcd((lengthUint % 100) & 0xFF);
        dest[offset++] = lenBCD;
        lenBCD = (byte) 0X2F;
        dest[offset++] = lenBCD;
        {
            int uint2 = address;
            lenBCD = (byte) ((uint2 / 256) & 0xFF);
            dest[offset++] = lenBCD;

            lenBCD = (byte) ((uint2 % 256) & 0xFF);
            dest[offset++] = lenBCD;
            PosCommand.nextCounter();
            lrc0 = (byte) counter;
            dest[offset++] = lrc0;
            for (byte b : message) {
                dest[offset++] = b;
            }
            byte b2 = 0x02;
            dest[offset++] = b2;

            // The check covers every byte after the 'M' 'F' marker, up to and including 0x02.
            byte[] b3 = new byte[offset - 2];
            for (int i = 2; i < offset; i++)
                b3[i - 2] = dest[i];

            byte crc = Checksum.xorChecksum(b3, b3.length);
            dest[offset++] = crc;
        }

        return offset;
    }

    /**
     * 写入短整型，2字节，高字节在前
     *
     * @param s 短整型
     */
    public void writeShort(short s) {
        byte[] r = new byte[2];
        // Big-endian: 0x1234 is written as 0x12 then 0x34.
        short s1 = (short) (s >> 8 & 0xff);
        short s2 = (short) (s & 0xff);
        r[0] = (byte) s1;
        r[1] = (byte) s2;
        this.addChunk(r);
    }

    /**
     * 写入整型，4字节，低字节在前
     *
     * @param value 整型
     */
    public void writeInt(int value) {
        // Little-endian, the reverse of writeShort: 0x01020304 becomes 04 03 02 01, the order
        // PosResponse.readInt decodes.
        byte[] r = new byte[4];
        r[3] = (byte) (value >> 24);
        r[2] = (byte) (value >> 16 & 0xff);
        r[1] = (byte) (value >> 8 & 0xff);
        r[0] = (byte) (value & 0xff);
        this.addChunk(r);
    }

    /**
     * 写入WORD类型，2字节
     *
     * @param value 整型
     */
    public void writeWord(int value) {
        byte[] b = new byte[2];

        ByteUtils.intToBytes(value, b, 0, 2);
        this.addChunk(b);
    }

    /**
     * 写入字符串。
     *
     * @param value 字符串。
     */
    public void writeHex(String value) {
        this.addChunk(ByteUtils.hexStringToBytes(value));
    }

    /**
     * A null chunk is dropped, so a null write adds nothing to the body.
     */
    public void addChunk(byte[] chuck){
        if(chuck!=null)
            this.chunks.add(chuck);
    }

    /**
     * 写入字符串。
     *
     * @param value 字符串。
     */
    public void writeString(String value) {
        this.addChunk(GbkByteUtil.getBytes(value));
    }

}
