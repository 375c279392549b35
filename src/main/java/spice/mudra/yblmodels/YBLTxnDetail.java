package spice.mudra.yblmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YBLTxnDetail {

    @Expose
    @SerializedName("sn")
    private String sn;

    /**
     * The key spelling "remitteMode" must match the server JSON exactly; renaming the Java field
     * alone is fine, but changing the serialized name is not.
     */
    @Expose
    @SerializedName("remitteMode")
    private String remitteMode;

    public String getRemitteMode() {
        return remitteMode;
    }

    public void setRemitteMode(String remitteMode) {
        this.remitteMode = remitteMode;
    }

    @Expose
    @SerializedName("transDate")
    private String transDate;

    @Expose
    @SerializedName("beneName")
    private String beneName;

    @Expose
    @SerializedName("transId")
    private String transId;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("remittanceStatus")
    private String remittanceStatus;

    @Expose
    @SerializedName("remittanceId")
    private String remittanceId;

    @Expose
    @SerializedName("bankRrn")
    private String bankRrn;

    @Expose
    @SerializedName("bankIfscCode")
    private String bankIfscCode;

    @Expose
    @SerializedName("rdf1")
    private String rdf1;

    @Expose
    @SerializedName("rdf2")
    private String rdf2;

    @Expose
    @SerializedName("rdf3")
    private String rdf3;

    @Expose
    @SerializedName("rdf4")
    private String rdf4;

    @Expose
    @SerializedName("rdf5")
    private String rdf5;

    /**
     * The serialized key is "beneAccont" as spelled; the detail screen receives this value under
     * the key "beneAccount".
     */
    @Expose
    @SerializedName("beneAccont")
    private String beneAccont;

    @Expose
    @SerializedName("senderMobile")
    private String senderMobile;

    @Expose
    @SerializedName("paymentRemarks")
    private String paymentRemarks;

    @Expose
    @SerializedName("refundDateTime")
    private String refundDateTime;

    @Expose
    @SerializedName("remittanceRemarks")
    private String remittanceRemarks;
    private String transStatus;

    public String getAmount() {
        return amount;
    }

    public String getBankIfscCode() {
        return bankIfscCode;
    }

    public String getBankRrn() {
        return bankRrn;
    }

    public String getBeneAccont() {
        return beneAccont;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getPaymentRemarks() {
        return paymentRemarks;
    }

    public String getRdf1() {
        return rdf1;
    }

    public String getRdf2() {
        return rdf2;
    }

    public String getRdf3() {
        return rdf3;
    }

    public String getRdf4() {
        return rdf4;
    }

    public String getRdf5() {
        return rdf5;
    }

    public String getRefundDateTime() {
        return refundDateTime;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public String getRemittanceRemarks() {
        return remittanceRemarks;
    }

    public String getRemittanceStatus() {
        return remittanceStatus;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSn() {
        return sn;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransId() {
        return transId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankIfscCode(String bankIfscCode) {
        this.bankIfscCode = bankIfscCode;
    }

    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    public void setBeneAccont(String beneAccont) {
        this.beneAccont = beneAccont;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setPaymentRemarks(String paymentRemarks) {
        this.paymentRemarks = paymentRemarks;
    }

    public void setRdf1(String rdf1) {
        this.rdf1 = rdf1;
    }

    public void setRdf2(String rdf2) {
        this.rdf2 = rdf2;
    }

    public void setRdf3(String rdf3) {
        this.rdf3 = rdf3;
    }

    public void setRdf4(String rdf4) {
        this.rdf4 = rdf4;
    }

    public void setRdf5(String rdf5) {
        this.rdf5 = rdf5;
    }

    public void setRefundDateTime(String refundDateTime) {
        this.refundDateTime = refundDateTime;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }

    public void setRemittanceRemarks(String remittanceRemarks) {
        this.remittanceRemarks = remittanceRemarks;
    }

    public void setRemittanceStatus(String remittanceStatus) {
        this.remittanceStatus = remittanceStatus;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }
    public String getTransStatus() {
        return transStatus;
    }

}
