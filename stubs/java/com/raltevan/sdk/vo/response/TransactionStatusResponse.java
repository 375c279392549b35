// Stand-in for com.raltevan.sdk.vo.response.TransactionStatusResponse: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.response;

public class TransactionStatusResponse {
    public TransactionStatusResponse() {}
    public java.lang.String getAmount() { return ""; }
    public java.lang.String getCardNumber() { return ""; }
    public java.lang.String getCurrentBalance() { return ""; }
    public java.lang.String getRrn() { return ""; }
    public java.lang.String getTransactionDateNTime() { return ""; }
}
