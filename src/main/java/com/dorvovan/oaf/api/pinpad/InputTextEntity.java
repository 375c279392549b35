/*
 * Parses a text entry reply: byte 0 is the result, byte 1 the text length, and the text follows.
 * Replies under three bytes leave text null.
 */
package com.dorvovan.oaf.api.pinpad;

import unnamed.ReaderSdkLogger;
import unnamed.ByteUtils;

public class InputTextEntity {
    private byte result;
    private String text;

    public InputTextEntity(byte[] dataBytes) {
        parseData(dataBytes);
    }

    private void parseData(byte[] data) {
        result = data[0];
        if (data.length < 3) {
            return;
        }
        // The buffer spans all bytes after the header, and only the first min(len, remaining) of
        // them are filled.
        byte[] textBytes = new byte[data.length - 2];
        int len = ByteUtils.bytesToInt((byte) 0, data[1]);
        ReaderSdkLogger.debug("input text len:{}", len);

        System.arraycopy(data, 2, textBytes, 0, Math.min(len, data.length - 2));
        text = ByteUtils.bytesToAsciiString(textBytes);

    }

    public byte getResult() {
        return result;
    }

    public String getText() {
        return text;
    }

}
