// Stand-in for com.raltevan.sdk.vo.request.FallbackTransaction: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.request;

public class FallbackTransaction {
    public FallbackTransaction() {}
    public java.lang.String getAmount() { return ""; }
    public java.lang.String getCardData() { return ""; }
    public java.lang.String getCustomer() { return ""; }
    public java.lang.String getMerchantId() { return ""; }
    public java.lang.String getMerchantRefNo() { return ""; }
    public java.lang.String getOrderRefNo() { return ""; }
    public java.lang.String getOtherAmount() { return ""; }
    public java.lang.String getPaymentMode() { return ""; }
    public java.lang.String getTerminalSerialNumber() { return ""; }
    public java.lang.String getTransactionMode() { return ""; }
    public java.lang.String getTransactionRefNo() { return ""; }
    public java.lang.String getTransactionType() { return ""; }
    public java.lang.String getUserId() { return ""; }
    public void setAmount(java.lang.Object amount) { }
    public void setCardData(java.lang.String cardData) { }
    public void setCustomer(com.raltevan.sdk.vo.request.Customer customer) { }
    public void setFallbackTransaction(boolean fallbackTransaction) throws java.io.IOException { }
    public void setMerchantId(java.lang.Object merchantId) { }
    public void setMerchantRefNo(java.lang.String merchantRefNo) { }
    public void setOrderRefNo(java.lang.String orderRefNo) { }
    public void setOtherAmount(java.lang.Object otherAmount) { }
    public void setPaymentMode(java.lang.Object paymentMode) { }
    public void setSource(com.raltevan.sdk.vo.request.Source source) { }
    public void setTerminalSerialNumber(java.lang.String terminalSerialNumber) { }
    public void setTransactionMode(java.lang.String transactionMode) { }
    public void setTransactionRefNo(java.lang.Object transactionRefNo) { }
    public void setTransactionType(java.lang.Object transactionType) { }
    public void setUserId(java.lang.Object userId) { }
}
