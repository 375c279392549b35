// Stand-in for com.rennetix.lib.ResultData, the mPOS SDK's outcome of a transaction (absent from
// com.rennetix): whether the host approved it, the reason when it did not, and the transaction's
// data as JSON (what the receipt reads). A plain value object the SDK fills.
package com.rennetix.lib;

public class ResultData {
    private boolean result;
    private String reason;
    private String transactionData;

    public ResultData() {}

    public ResultData(boolean result, String reason, String transactionData) {
        this.result = result;
        this.reason = reason;
        this.transactionData = transactionData;
    }

    public String getReason() { return reason; }
    public boolean getResult() { return result; }
    public String getTransactionData() { return transactionData; }
}
