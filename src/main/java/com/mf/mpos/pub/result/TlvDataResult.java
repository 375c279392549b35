/*
 * Decodes a device Response into tagged values. parse copies the response's result code, runs the
 * inherited TLV parser on it, and then looks up tags 1, 2 and 3 into tusnValue, randomValue and
 * sndataValue.
 */
package com.mf.mpos.pub.result;

import com.dorvafen.comm.Response;

public class TlvDataResult extends BaseSwipeResult {

    public enum TlvTag {
        tusn((byte) 1),
        random((byte) 2),
        sndata((byte) 3),
        Max((byte) 255);

        byte code;

        /**
         * Narrows the int back to a byte, so Max keeps the byte value that (byte) 255 produced.
         */
        TlvTag(int code) {
            this.code = (byte) code;
        }

        public byte getCode() {
            return code;
        }
    }

    public String tusnValue;
    public String randomValue;
    public String sndataValue;
    public String serialNo;
    public String vendorCode;
    public String modelCode;
    public String ksn;

    /**
     * Fills only the result code and the three tag fields; serialNo, vendorCode, modelCode and ksn
     * are not set here.
     */
    public void parse(Response response) {
        resultCode = response.getResultCode();
        parseTlv(response);
        tusnValue = getTlvValue(TlvTag.tusn.getCode());
        randomValue = getTlvValue(TlvTag.random.getCode());
        sndataValue = getTlvValue(TlvTag.sndata.getCode());
    }
}
