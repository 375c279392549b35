/*
 * Parses an update reply: byte 0 is the state, bytes 1 and 2 become a hex code string, and bytes 3
 * and 4 are copied as content.
 */
package com.dorvovan.oaf.api.terminal;

import unnamed.ByteUtils;

public class ResultUpdateAppFirmwareEntity {
    private int respondState;
    private String respondCode;
    private byte[] content;

    public ResultUpdateAppFirmwareEntity(byte[] resultBuffer) {
        parse(resultBuffer);

    }

    private void parse(byte[] resultBuffer) {
        if (resultBuffer != null && resultBuffer.length > 0) {
            respondState = resultBuffer[0];
            // Each field is read only if its bytes exist, so a 4-byte reply sets state and code
            // but leaves content null, and a 2-byte reply leaves both null.
            if (resultBuffer.length >= 3) {
                respondCode = ByteUtils.bytesToHexString(new byte[]{resultBuffer[1], resultBuffer[2]});
            }
            if (resultBuffer.length >= 5) {
                byte[] buffer = new byte[2];
                System.arraycopy(resultBuffer, 3, buffer, 0, 2);
                this.content = buffer;
            }
        }
    }

    public byte[] getContent() {
        return content;
    }

    public String getRespondCode() {
        return respondCode;
    }

    public int getRespondState() {
        return respondState;
    }
}
