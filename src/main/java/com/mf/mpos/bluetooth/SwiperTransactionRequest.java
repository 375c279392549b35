/*
 * Holds terminal fields; getTransactionRequest fills currency, terminalId, serialNumber and
 * operatorId only.
 */
package com.mf.mpos.bluetooth;

public class SwiperTransactionRequest {
    public String amount;
    public String currency;
    public String serialNumber;
    public String authCode;
    public String operatorId;
    public String merchantId;
    public String batchNo;
    public String terminalId;
}
