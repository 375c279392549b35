/*
 * Builds a frame by putting one head byte in front of the data bytes.
 */
package com.dorvovan.oaf.api.terminal;

public class TerminalByteUtil {

    private byte[] data;
    private int head;

    public TerminalByteUtil(int head, byte[] data) {
        this.data = data;
        this.head = head;
    }

    public byte[] toBytes() {
        int len = data.length;
        byte[] input = data;
        byte[] bytes = new byte[1 + len];
        // The cast keeps only the low 8 bits of head, so 0x1A3 is written as 0xA3.
        bytes[0] = (byte) head;
        System.arraycopy(input, 0, bytes, 1, len);

        return bytes;
    }
}
