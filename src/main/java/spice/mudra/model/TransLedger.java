/*
 * Holds one ledger row read from JSON by Gson: twelve String fields, each mapped by
 * @SerializedName, with getters and setters. Gson writes fields directly, so whatever the JSON
 * carries is stored as is. Only the sender mobile getter passes its value through
 * CommonUtility.getLast10DigitMobileNumber, so getSenderMobile can return something other than
 * what the JSON or setSenderMobile stored.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import spice.mudra.utils.CommonUtility;

public class TransLedger {
    @Expose
    @SerializedName("agentId")
    private String agentId;
    @Expose
    @SerializedName("bankIfsc")
    private String bankIfsc;
    @Expose
    @SerializedName("beneAccNo")
    private String beneAccNo;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("remittMode")
    private String remittMode;
    /**
     * The running balance, amount, date and time all stay as text. Nothing here parses or checks
     * them, so number and date handling is left to callers.
     */
    @Expose
    @SerializedName("runningBal")
    private String runningBal;
    @Expose
    @SerializedName("senderMobile")
    private String senderMobile;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("transAmount")
    private String transAmount;
    @Expose
    @SerializedName("transId")
    private String transId;
    @Expose
    @SerializedName("transType")
    private String transType;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getBankIfsc() {
        return bankIfsc;
    }

    public void setBankIfsc(String bankIfsc) {
        this.bankIfsc = bankIfsc;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemittMode() {
        return remittMode;
    }

    public void setRemittMode(String remittMode) {
        this.remittMode = remittMode;
    }

    public String getRunningBal() {
        return runningBal;
    }

    public void setRunningBal(String runningBal) {
        this.runningBal = runningBal;
    }

    /**
     * Returns the raw field run through CommonUtility.getLast10DigitMobileNumber rather than the
     * field itself. The stored value is left untouched, so Gson serialization, which reads fields
     * directly, still sees the raw string.
     */
    public String getSenderMobile() {
        return CommonUtility.getLast10DigitMobileNumber(senderMobile);
    }

    /**
     * Stores the value unchanged; the conversion happens only on read, in getSenderMobile.
     */
    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }


}
