/*
 * Parses a PIN entry reply laid out as result, codec, PIN block length, PIN block, then a ten-byte
 * KSN. Parsing stops at whichever part the reply runs out before.
 */
package com.dorvovan.oaf.api.pinpad;

import unnamed.ByteUtils;

public class InputPinEntity {
    private int codec;
    private byte result;
    private byte[] pinBlock;
    private byte[] pinKsn;

    public InputPinEntity(byte[] resultBytes) {

        parseData(resultBytes);
    }

    private void parseData(byte data[]) {
        // With fewer than two bytes every field keeps its default, and pinBlock and pinKsn stay
        // null.
        if (data.length < 2) {
            return;
        }
        result = data[0];
        codec = data[1];
        if (data.length < 3) {
            return;
        }
        int count = 3;
        // The length is capped by the bytes after the header; a zero length leaves pinBlock null,
        // and the KSN is then read from byte 3.
        int length = Math.min(ByteUtils.bytesToInt((byte) 0, data[2]), data.length - count);
        if (length > 0) {
            byte[] pinBlockBytes = new byte[length];
            System.arraycopy(data, count, pinBlockBytes, 0, length);
            count = count + length;
            pinBlock = pinBlockBytes;
        }

        // For a 21-byte reply with length 8, the block is bytes 3–10 and the KSN is bytes 11–20.
        if (data.length < count + 10) {
            return;
        }
        byte[] ksnBytes = new byte[10];
        System.arraycopy(data, count, ksnBytes, 0, 10);

        pinKsn = ksnBytes;
    }

    public int getCodec() {
        return codec;
    }

    public byte[] getPinBlock() {
        return pinBlock;
    }

    public byte[] getPinKsn() {
        return pinKsn;
    }

    public byte getResult() {
        return result;
    }

    public void setCodec(int codec) {
        this.codec = codec;
    }

    public void setPinBlock(byte[] pinBlock) {
        this.pinBlock = pinBlock;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    public InputPinEntity() {
    }

}
