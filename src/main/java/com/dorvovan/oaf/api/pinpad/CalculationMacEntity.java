/*
 * Extracts a MAC from a reply whose state ResultEntity has already read. Byte 1 gives the MAC
 * length, the MAC starts at byte 2, and two optional check bytes follow it.
 */
package com.dorvovan.oaf.api.pinpad;

import com.dorvovan.oaf.api.common.ResultEntity;

import unnamed.ReaderSdkLogger;
import unnamed.ByteUtils;

public class CalculationMacEntity extends ResultEntity {
    private byte[] macData;
    private int macCheckValue;
    private int macLength;

    public CalculationMacEntity(byte[] data) {
        super(data);

        if (getState() != 0) {
            ReaderSdkLogger.info("----pos计算mac值错误--》 getState():{}", getState());
            return;
        }
        ReaderSdkLogger.info("----pos计算mac值成功--》 getState():{}", getState());
        if (data.length < 2) {
            return;
        }
        macLength = Math.min(ByteUtils.bytesToInt((byte) 0, data[1]), data.length - 2);

        macData = new byte[macLength];
        System.arraycopy(data, 2, macData, 0, macLength);

        // For [0, 8, eight MAC bytes, x, y] the reply is 12 bytes long, so x and y form
        // macCheckValue.
        if (data.length >= 2 + macLength + 2) {
            macCheckValue = ByteUtils.bytesToInt(data[2+macLength], data[2+macLength+1]);
        }
    }

    public byte[] getMacData() {
        return macData;
    }
}
