/*
 * Holds one sub-transaction entry mapped from JSON by Gson, pairing remittance details with refund
 * details. Each private String field is bound to the JSON key of the same name by @SerializedName
 * and flagged by @Expose; getters and setters only read and write the fields. Timestamps and
 * statuses stay as raw strings, so callers parse or compare them themselves.
 */
package spice.mudra.rkbYesModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RKBSubTxnDtl {
    @SerializedName("transId")
    @Expose
    private String transId;
    /**
     * This timestamp and refundDateTime are kept as received, with no parsing or time-zone
     * handling here.
     */
    @SerializedName("logDateTime")
    @Expose
    private String logDateTime;
    @SerializedName("remittanceId")
    @Expose
    private String remittanceId;
    @SerializedName("remittanceStatus")
    @Expose
    private String remittanceStatus;
    @SerializedName("remittanceRemarks")
    @Expose
    private String remittanceRemarks;
    /**
     * The refund fields are separate from the remittance fields, so one entry can carry a
     * remittance status and a refund status together.
     */
    @SerializedName("refundMode")
    @Expose
    private String refundMode;
    @SerializedName("refundStatus")
    @Expose
    private String refundStatus;
    @SerializedName("refundDateTime")
    @Expose
    private String refundDateTime;
    /**
     * Kept as a String, so any leading zeros or letters in the reference survive unchanged.
     */
    @SerializedName("bankReferenceNo")
    @Expose
    private String bankReferenceNo;

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getLogDateTime() {
        return logDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        this.logDateTime = logDateTime;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }

    public String getRemittanceStatus() {
        return remittanceStatus;
    }

    public void setRemittanceStatus(String remittanceStatus) {
        this.remittanceStatus = remittanceStatus;
    }

    public String getRemittanceRemarks() {
        return remittanceRemarks;
    }

    public void setRemittanceRemarks(String remittanceRemarks) {
        this.remittanceRemarks = remittanceRemarks;
    }

    public String getRefundMode() {
        return refundMode;
    }

    public void setRefundMode(String refundMode) {
        this.refundMode = refundMode;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundDateTime() {
        return refundDateTime;
    }

    public void setRefundDateTime(String refundDateTime) {
        this.refundDateTime = refundDateTime;
    }

    public String getBankReferenceNo() {
        return bankReferenceNo;
    }

    public void setBankReferenceNo(String bankReferenceNo) {
        this.bankReferenceNo = bankReferenceNo;
    }

}
