/*
 * Declares the events a card-reader controller reports to its client: card data, a serial number,
 * errors with a numeric code, and progress or device notices with no arguments. SwiperController
 * calls only some of these methods, but an implementer must supply every one, since none has a
 * default body.
 */
package com.mf.mpos.jf;

public interface SwiperCallback {
    void onDataReceived(int status, byte[] data, byte[] ext);

    /**
     * In SwiperController the int cardType argument is 0 on the reader-model path, and fldG is set
     * for chip reads.
     */
    void onCardDataReady(String status, String ksn, String track2, int cardType, int serviceCode, int pinLen,
                         String expDate, String cardNo, String amount, String name, String parity, String dataMac,
                         String encPin, boolean fldG, String cardSn, String maskedNo);

    void onStateChanged(int state);

    void onSerialNumber(String serial);

    void onError(int errorCode, String errorMessage);

    void onTimeout();

    void onWaitingCard();

    void onCardInserted();

    void onCardRemoved();

    void onEnterPin();

    void onAmountConfirm();

    void onOnlineStart();

    void onProcessing();

    void onDevicePlugged();

    void onDeviceUnplugged();

    void onCardSwipeStart();

    void onChipStart();

    void onPinEntry();

    void onTimeoutWarning();

    void onIccWait();

    void onSwipeStart();

    void onAuthorized();

    void onIccStart();

    void onStatusUpdate();

    void onCancelled();

    void onDataFinished();

    void onFinished();

    void onBusy();
}
