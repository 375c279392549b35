// Stand-in for com.raltevan.sdk.vo.request.EMITransaction: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.request;

public class EMITransaction {
    public EMITransaction() {}
    public void setAmount(java.lang.Object amount) { }
    public void setCustomer(com.raltevan.sdk.vo.request.Customer customer) { }
    public void setEmi(com.raltevan.sdk.vo.request.EMI emi) { }
    public void setTransactionRefNo(java.lang.Object transactionRefNo) { }
}
