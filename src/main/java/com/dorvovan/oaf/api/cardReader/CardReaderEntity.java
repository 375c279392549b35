/*
 * Holds the parameters of one card read request: reader type, loop timeout, a track encryption
 * mode given either as an enum or as an int, PIN length bounds, key index, and optional order ID
 * and random data. The card number encryption flag is not kept on this object but in the
 * ConnSession singleton. CardInfoEntity and CardInfoEntitySpp read it there while parsing, so
 * setting it affects later parses in the session.
 */
package com.dorvovan.oaf.api.cardReader;

import org.scf4a.ConnSession;

/**
 * 刷卡实体信息
 */
public class CardReaderEntity {
    /**
     * Stays 0 until setKeyIndex is called.
     */
    private int keyIndex = 0;
    /**
     * Both constructors set these bounds to 4 and 12.
     */
    private int pinMinLength;
    private int pinMaxLength;
    private boolean enabled;

    private CardReaderTypeEnum cardReaderType;
    private int timeOut;
    private int trackAlgorithmMode;
    private TrackAlgorithmModeEnum trackAlgorithmModeEnum;
    private byte[] orderId;
    private byte[] randomData;

    /**
     * Stores the mode as an enum, sets the int mode to 0 and keeps loopTimeout as timeOut.
     */
    public CardReaderEntity(CardReaderTypeEnum cardReaderTypeEnum, int loopTimeout, TrackAlgorithmModeEnum trackAlgorithmModeEnum) {
        trackAlgorithmMode = 0;
        this.pinMinLength = 4;
        this.pinMaxLength = 12;
        enabled = false;

        this.cardReaderType = cardReaderTypeEnum;
        timeOut = loopTimeout;
        this.trackAlgorithmModeEnum = trackAlgorithmModeEnum;
    }

    public CardReaderTypeEnum getCardReaderTypeEnum() {
        return cardReaderType;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public byte[] getOrderId() {
        return orderId;
    }

    public int getPinMaxLength() {
        return pinMaxLength;
    }

    public int getPinMinLength() {
        return pinMinLength;
    }

    public byte[] getRandomData() {
        return randomData;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getTrackAlgorithmMode() {
        return trackAlgorithmMode;
    }

    public TrackAlgorithmModeEnum getTrackAlgorithmModeEnum() {
        return trackAlgorithmModeEnum;
    }

    public boolean isEncryCardNumer() {
        return ConnSession.getInstance().isEncryCardNumber();
    }

    public void setEncryCardNumer(boolean encryCardNumer) {

        ConnSession.getInstance().setEncryCardNumber(encryCardNumer);
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    /**
     * Keeps the caller's array itself, so later changes to it show through.
     */
    public void setOrderId(byte[] orderId) {
        this.orderId = orderId;
    }

    public void setPinMaxLength(int pinMaxLength) {
        this.pinMaxLength = pinMaxLength;
    }

    public void setPinMinLength(int pinMinLength) {
        this.pinMinLength = pinMinLength;
    }

    public void setRandomData(byte[] randomData) {
        this.randomData = randomData;
    }

    public void setTrackAlgorithmMode(int trackAlgorithmMode) {
        this.trackAlgorithmMode = trackAlgorithmMode;
    }

    /**
     * Stores the mode as an int and leaves trackAlgorithmModeEnum null, so callers must read the
     * getter that matches the constructor used.
     */
    public CardReaderEntity(CardReaderTypeEnum cardReaderTypeEnum, int loopTimeout, int trackAlgorithmMode) {

        this.pinMinLength = 4;
        this.pinMaxLength = 12;
        enabled = false;

        this.cardReaderType = cardReaderTypeEnum;
        timeOut = loopTimeout;
        this.trackAlgorithmMode = trackAlgorithmMode;
    }

}
