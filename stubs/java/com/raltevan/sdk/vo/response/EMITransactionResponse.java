// Stand-in for com.raltevan.sdk.vo.response.EMITransactionResponse: the card-reader SDK classes absent from com.raltevan; a device SDK.
// The payment host's reply to an EMI transaction: the base reply plus the transaction status (filled by Gson).
package com.raltevan.sdk.vo.response;

public class EMITransactionResponse extends Response {
    private String transactionStatus;

    public EMITransactionResponse() {}
    public String getTransactionStatus() { return transactionStatus; }
}
