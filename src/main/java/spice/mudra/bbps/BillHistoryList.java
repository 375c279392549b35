/*
 * Gson model for one bill payment history record. Every field maps to the JSON key named in its
 * annotation, so renaming a Java field is harmless but changing an annotation changes the key read
 * and written. Amounts, dates, flags and codes are all kept as raw strings, so callers must parse
 * them and handle null or malformed values. The extra data list is the only nested structure, and
 * it is passed in and out by reference.
 */
package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillHistoryList{
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("approvalRefNo")
    @Expose
    private String approvalRefNo;
    @SerializedName("bbpsAgentId")
    @Expose
    private String bbpsAgentId;
    @SerializedName("billNumber")
    @Expose
    private String billNumber;
    @SerializedName("billerAdhoc")
    @Expose
    private String billerAdhoc;
    @SerializedName("billerIcon")
    @Expose
    private String billerIcon;
    @SerializedName("billerId")
    @Expose
    private String billerId;
    @SerializedName("billerMode")
    @Expose
    private String billerMode;
    @SerializedName("billerName")
    @Expose
    private String billerName;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("convFee")
    @Expose
    private String convFee;
    @SerializedName("customerMobile")
    @Expose
    private String customerMobile;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("dynamicData")
    @Expose
    private ArrayList<DynamicData> dynamicData = null;
    @SerializedName("isBBPS")
    @Expose
    private String isBBPS;
    @SerializedName("logTime")
    @Expose
    private String logTime;
    @SerializedName("paymentChannel")
    @Expose
    private String paymentChannel;
    @SerializedName("paymentDate")
    @Expose
    private String paymentDate;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseReason")
    @Expose
    private String responseReason;
    @SerializedName("totalAmt")
    @Expose
    private String totalAmt;
    @SerializedName("txnRefId")
    @Expose
    private String txnRefId;
    @SerializedName("txnStatus")
    @Expose
    private String txnStatus;
    @SerializedName("udf1")
    @Expose
    private String udf1;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    @SerializedName("udf3")
    @Expose
    private String udf3;
    @SerializedName("udf4")
    @Expose
    private String udf4;
    @SerializedName("udf5")
    @Expose
    private String udf5;
    @SerializedName("website")
    @Expose
    private String website;

    public String getAmount() {
        return amount;
    }

    public String getApprovalRefNo() {
        return approvalRefNo;
    }

    public String getBbpsAgentId() {
        return bbpsAgentId;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getBillerAdhoc() {
        return billerAdhoc;
    }

    public String getBillerIcon() {
        return billerIcon;
    }

    public String getBillerId() {
        return billerId;
    }

    public String getBillerMode() {
        return billerMode;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getCategory() {
        return category;
    }

    public String getConvFee() {
        return convFee;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the stored list itself, so changes made through it change this record.
     */
    public ArrayList<DynamicData> getDynamicData() {
        return dynamicData;
    }

    public String getIsBBPS() {
        return isBBPS;
    }

    public String getLogTime() {
        return logTime;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseReason() {
        return responseReason;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getTxnRefId() {
        return txnRefId;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * All setters store the value as given, null included, with no checks.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApprovalRefNo(String approvalRefNo) {
        this.approvalRefNo = approvalRefNo;
    }

    public void setBbpsAgentId(String bbpsAgentId) {
        this.bbpsAgentId = bbpsAgentId;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setBillerAdhoc(String billerAdhoc) {
        this.billerAdhoc = billerAdhoc;
    }

    public void setBillerIcon(String billerIcon) {
        this.billerIcon = billerIcon;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public void setBillerMode(String billerMode) {
        this.billerMode = billerMode;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConvFee(String convFee) {
        this.convFee = convFee;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setDynamicData(ArrayList<DynamicData> dynamicData) {
        this.dynamicData = dynamicData;
    }

    public void setIsBBPS(String isBBPS) {
        this.isBBPS = isBBPS;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseReason(String responseReason) {
        this.responseReason = responseReason;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setTxnRefId(String txnRefId) {
        this.txnRefId = txnRefId;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
