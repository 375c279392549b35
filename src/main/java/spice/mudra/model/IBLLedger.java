/*
 * Describes one ledger row as strings: bank, beneficiary and remittance fields, two tid fields, a
 * refund time and a free tranData value. Gson fills it from the JSON keys given by
 * @SerializedName, and IBLPayload gathers these rows into a list under its arrayList key. The
 * class has no behaviour beyond getters and setters.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields default to null and stay null when their key is missing from the JSON. No field depends
 * on another, so a status may be present while the amount is null.
 */
public class IBLLedger {

    @SerializedName("bankIfsc")
    @Expose
    private String bankIfsc;
    @SerializedName("bankRrn")
    @Expose
    private String bankRrn;
    @SerializedName("beneAccountNo")
    @Expose
    private String beneAccountNo;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("beneTid")
    @Expose
    private String beneTid;
    /**
     * Unlike its neighbours, this key starts with a capital R. Gson matches keys case-sensitively,
     * so JSON that uses refundDateTime would leave this field null. The value is kept as raw text
     * and is not parsed as a date.
     */
    @SerializedName("RefundDateTime")
    @Expose
    private String refundDateTime;
    /**
     * The amount is a String, so a JSON value of 150.50 becomes "150.50" with no rounding.
     * Arithmetic needs explicit parsing by the caller, and Double.parseDouble throws on empty or
     * non-numeric text.
     */
    @SerializedName("remittanceAmt")
    @Expose
    private String remittanceAmt;
    @SerializedName("remittanceId")
    @Expose
    private String remittanceId;
    @SerializedName("remittanceMobileNo")
    @Expose
    private String remittanceMobileNo;
    @SerializedName("remittanceMode")
    @Expose
    private String remittanceMode;
    @SerializedName("remittanceRemarks")
    @Expose
    private String remittanceRemarks;
    @SerializedName("remittanceStatus")
    @Expose
    private String remittanceStatus;
    @SerializedName("senderName")
    @Expose
    private String senderName;
    @SerializedName("spiceTid")
    @Expose
    private String spiceTid;
    /**
     * Holds whatever text the JSON carries under tranData; this class does not parse or split it.
     */
    @SerializedName("tranData")
    @Expose
    private String tranData;

    public String getBankIfsc() {
        return bankIfsc;
    }

    public String getBankRrn() {
        return bankRrn;
    }

    public String getBeneAccountNo() {
        return beneAccountNo;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getBeneTid() {
        return beneTid;
    }

    public String getRefundDateTime() {
        return refundDateTime;
    }

    public String getRemittanceAmt() {
        return remittanceAmt;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public String getRemittanceMobileNo() {
        return remittanceMobileNo;
    }

    public String getRemittanceMode() {
        return remittanceMode;
    }

    public String getRemittanceRemarks() {
        return remittanceRemarks;
    }

    public String getRemittanceStatus() {
        return remittanceStatus;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSpiceTid() {
        return spiceTid;
    }

    public String getTranData() {
        return tranData;
    }

    public void setBankIfsc(String bankIfsc) {
        this.bankIfsc = bankIfsc;
    }

    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    public void setBeneAccountNo(String beneAccountNo) {
        this.beneAccountNo = beneAccountNo;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setBeneTid(String beneTid) {
        this.beneTid = beneTid;
    }

    public void setRefundDateTime(String refundDateTime) {
        this.refundDateTime = refundDateTime;
    }

    public void setRemittanceAmt(String remittanceAmt) {
        this.remittanceAmt = remittanceAmt;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }

    public void setRemittanceMobileNo(String remittanceMobileNo) {
        this.remittanceMobileNo = remittanceMobileNo;
    }

    public void setRemittanceMode(String remittanceMode) {
        this.remittanceMode = remittanceMode;
    }

    public void setRemittanceRemarks(String remittanceRemarks) {
        this.remittanceRemarks = remittanceRemarks;
    }

    public void setRemittanceStatus(String remittanceStatus) {
        this.remittanceStatus = remittanceStatus;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSpiceTid(String spiceTid) {
        this.spiceTid = spiceTid;
    }

    public void setTranData(String tranData) {
        this.tranData = tranData;
    }
}
