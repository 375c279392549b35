/*
 * Splits a result buffer into a one-byte status, a one-byte record type, a two-byte length and the
 * record bytes after them; only the record is exposed.
 */
package com.dorvovan.oaf.api.storage;

import unnamed.ByteUtils;
import unnamed.Logger;

public class ResultRecordEntity {
    private int statusCode;
    private int recordType;
    private byte[] record;


    public ResultRecordEntity(byte[] recordData) {
        parse(recordData);
    }

    private void parse(byte[] resultBuffer) {
        statusCode = resultBuffer[0];
        recordType = resultBuffer[1];
        int len = ByteUtils.bytesToInt(resultBuffer[2], resultBuffer[3]);
        Logger.debug("len:{}", len);
        // Clamps the declared length to the bytes after the 4-byte header: a 10-byte buffer
        // declaring 20 yields 6.
        len = Math.max(0, Math.min(len, resultBuffer.length - 4));
        // A clamped length of 2 or less gives an empty array, not null.
        if (len > 2) {
            byte[] record = new byte[len];
            System.arraycopy(resultBuffer, 4, record, 0, len);
            this.record = record;
        } else {
            this.record = new byte[0];
        }
    }

    public byte[] getRecord() {
        return record;
    }

}
