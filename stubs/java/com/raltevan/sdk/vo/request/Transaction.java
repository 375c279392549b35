// Stand-in for com.raltevan.sdk.vo.request.Transaction: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.request;

public class Transaction {
    public Transaction() {}
    public java.lang.Object getAmount() { return null; }
    public java.lang.String getCardData() { return ""; }
    public com.raltevan.sdk.vo.request.Customer getCustomer() { return new com.raltevan.sdk.vo.request.Customer(); }
    public java.lang.Object getIccDeclinedReason() { return null; }
    public java.lang.Object getMerchantId() { return null; }
    public java.lang.String getMerchantRefNo() { return ""; }
    public java.lang.String getOrderRefNo() { return ""; }
    public java.lang.Object getOtherAmount() { return null; }
    public java.lang.Object getPaymentMode() { return null; }
    public java.lang.String getTerminalSerialNumber() { return ""; }
    public java.lang.Object getTerminalTransactionStatus() { return null; }
    public java.lang.String getTransactionMode() { return ""; }
    public java.lang.Object getTransactionRefNo() { return null; }
    public java.lang.Object getTransactionType() { return null; }
    public java.lang.Object getUserId() { return null; }
    public void setAcquirerBankId(java.lang.Long acquirerBankId) { }
    public void setAcquirerMappingId(java.lang.String acquirerMappingId) { }
    public void setAmount(double amount) { }
    public void setCardData(com.raltevan.sdk.vo.request.CardData cardData) { }
    public void setCustomer(com.raltevan.sdk.vo.request.Customer customer) { }
    public void setEligibilityCheckRequired(boolean eligibilityCheckRequired) { }
    public void setIccDeclinedReason(java.lang.Object iccDeclinedReason) { }
    public void setMerchantId(long merchantId) { }
    public void setMerchantRefNo(java.lang.String merchantRefNo) { }
    public void setOrderRefNo(java.lang.String orderRefNo) { }
    public void setOtherAmount(double otherAmount) { }
    public void setPaymentMode(java.lang.String paymentMode) { }
    public void setSource(com.raltevan.sdk.vo.request.Source source) { }
    public void setTerminalSerialNumber(java.lang.String terminalSerialNumber) { }
    public void setTerminalTransactionStatus(java.lang.Object terminalTransactionStatus) { }
    public void setTransactionMode(java.lang.String transactionMode) { }
    public void setTransactionRefNo(java.lang.Object transactionRefNo) { }
    public void setTransactionType(java.lang.Object transactionType) { }
    public void setUserId(long userId) { }
}
