/*
 * Parses a card reader reply into a status, a state byte and a payload. Byte 0 is the state, bytes
 * 1–2 give the payload length, and the payload follows from byte 3.
 */
package com.dorvovan.oaf.api.iccard;

import com.dorvovan.oaf.api.common.StatusEntity;

import unnamed.ByteUtils;

public class ApduResultEntity extends StatusEntity {
    private int state;
    private byte[] respondData;


    public ApduResultEntity(byte[] dataBytes) {
        super(OK);
        if (dataBytes.length == 0) {
            setStatus(ERROR);
            return;
        } else {
            state = dataBytes[0];
            // A lone state byte of 3, or any reply shorter than the three-byte header, ends as
            // ERROR with respondData left null.
            if (state == 3 && dataBytes.length == 1) {
                setStatus(ERROR);
            } else if (dataBytes.length < 3) {
                setStatus(ERROR);
            } else {
                int len = ByteUtils.bytesToLength(dataBytes[1], dataBytes[2]);
                // The copy is capped by the bytes actually present: if the length field says 5 but
                // only 2 bytes follow, respondData holds those 2.
                respondData = new byte[Math.min(len, dataBytes.length - 3)];

                System.arraycopy(dataBytes, 3, respondData, 0, Math.min(len, dataBytes.length - 3));
            }
        }
    }

    public byte[] getRespondData() {
        return respondData;
    }

    public int getState() {
        return state;
    }

    public void setRespondData(byte[] respondData) {
        this.respondData = respondData;
    }
}
