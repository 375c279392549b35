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
    public void setAmount(java.lang.Object a0) { }
    public void setCardData(java.lang.String a0) { }
    public void setCustomer(com.raltevan.sdk.vo.request.Customer a0) { }
    public void setFallbackTransaction(boolean a0) throws java.io.IOException { }
    public void setMerchantId(java.lang.Object a0) { }
    public void setMerchantRefNo(java.lang.String a0) { }
    public void setOrderRefNo(java.lang.String a0) { }
    public void setOtherAmount(java.lang.Object a0) { }
    public void setPaymentMode(java.lang.Object a0) { }
    public void setSource(com.raltevan.sdk.vo.request.Source a0) { }
    public void setTerminalSerialNumber(java.lang.String a0) { }
    public void setTransactionMode(java.lang.String a0) { }
    public void setTransactionRefNo(java.lang.Object a0) { }
    public void setTransactionType(java.lang.Object a0) { }
    public void setUserId(java.lang.Object a0) { }
}
