/*
 * Parses a power-on reply. Byte 0 is the state; on success byte 1 is the ATR length, the ATR
 * follows and is kept as hex text, and an optional card type byte comes after it.
 */
package com.dorvovan.oaf.api.iccard;

import unnamed.ByteUtils;

public class PowerOnResultEntity {
    private int state;
    private int icCardType;
    private String atrData="";

    public PowerOnResultEntity(byte[] resultBytes) {
        parseResponse(resultBytes);
    }

    private void parseResponse(byte[] data) {
        state = data[0];
        if (state == 0) {   // sucess.
            // The length is capped by the bytes present; for [0, 4, a, b, c, d, 1] the ATR is four
            // bytes and icCardType becomes 1.
            int len = Math.min(ByteUtils.bytesToInt((byte) 0, data[1]), data.length - 2);
            byte[] atr = new byte[len];
            System.arraycopy(data, 2, atr, 0, len);
            atrData = ByteUtils.bytesToHexString(atr);
            if (data.length > 2 + len) {
                icCardType = data[2 + len];
            }
        } else {         // failed
            // A failed reply must hold at least three bytes; atrData keeps its empty default.
            icCardType=data[2];
        }
    }

    public String getAtrData() {
        return atrData;
    }

    public int getIcCardType() {
        return icCardType;
    }

    public int getState() {
        return state;
    }

    public void setAtrData(String atrData) {
        this.atrData = atrData;
    }

    public void setIcCardType(int icCardType) {
        this.icCardType = icCardType;
    }

    public PowerOnResultEntity() {
    }
}
