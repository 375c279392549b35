/*
 * Plain carrier filled by the card read, PIN, MAC and check methods; each method sets only some
 * fields, so unset arrays stay null and numbers stay 0.
 */
package com.mf.mpos.command;

public class CommandResult {
    /**
     * 卡类型
     */
    public int cardType;

    /**
     * 卡号
     */
    public byte[] cardNo;

    /**
     * 卡二磁道数据
     */
    public byte[] track2;

    /**
     * 卡三磁道数据
     */
    public byte[] track3;

    /**
     * IC卡数据
     */
    public byte[] emvData;

    /**
     * 卡序列号
     */
    public byte[] cardSerial;

    /**
     * Raw random bytes from the card read; in calculateMac it holds the cipher output instead.
     */
    public byte[] psamRandom;

    /**
     * 有效期
     */
    public byte[] expiryDate;

    /**
     * ksn
     */
    public String ksn;

    /**
     * PIN数据
     */
    public byte[] pinBlock;

    /**
     * PSAM卡号
     */
    public byte[] psamNo;

    /**
     * mac值
     */
    public byte[] mac;

    /**
     * 验证结果
     */
    public byte verifyResult;

    public byte statusCode;
}
