/*
 * Holds an EMV byte buffer with its own length field, plus card fields as strings and random and
 * check bytes.
 */
package com.mf.mpos.pub.result;

public class EmvDataResult extends BaseResult {
    public byte[] emvData;
    public int emvLength;
    public String pan;
    public String track2;
    public String cardSeq;
    public String cardSn;
    public byte[] randomData;
    public byte[] checkData;
    public String expDate;
}
