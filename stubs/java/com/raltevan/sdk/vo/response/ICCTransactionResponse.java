// Stand-in for com.raltevan.sdk.vo.response.ICCTransactionResponse, the card-reader payment SDK's
// reply to a card transaction (absent from com.raltevan): amount, the host's reference number, the
// card's EMV data and the status. A plain value object the SDK fills and the app reads.
package com.raltevan.sdk.vo.response;

public class ICCTransactionResponse extends Response {
    private String amount = "";
    private String iccdata = "";
    private String referenceNumber = "";
    private String transactionStatus = "";
    private boolean signatureRequired;

    public ICCTransactionResponse() {}
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getIccdata() { return iccdata; }
    public void setIccdata(Object iccdata) { this.iccdata = iccdata == null ? "" : String.valueOf(iccdata); }
    public String getReferenceNumber() { return referenceNumber; }
    public void setReferenceNumber(String referenceNumber) { this.referenceNumber = referenceNumber; }
    public String getTransactionStatus() { return transactionStatus; }
    public void setTransactionStatus(String transactionStatus) { this.transactionStatus = transactionStatus; }
    public boolean isSignatureRequired() throws java.io.IOException { return signatureRequired; }
}
