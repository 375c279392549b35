/*
 * Holds one transaction record mapped from JSON by Gson, with each private String field bound to
 * the JSON key named in its @SerializedName and flagged by @Expose for serializers set to honour
 * only exposed fields. There is no logic: every getter and setter only reads or writes its field.
 * Amounts, dates and times are all kept as the raw strings received, so any parsing, formatting or
 * validation has to happen in the code that reads them.
 */
package spice.mudra.rkbYesModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EligibleTran {
    @SerializedName("yesBankTransId")
    @Expose
    private String yesBankTransId;
    /**
     * Date and time arrive as two separate strings and are never combined or checked here, so
     * callers must know and handle the format the server sends.
     */
    @SerializedName("transDate")
    @Expose
    private String transDate;
    @SerializedName("transTime")
    @Expose
    private String transTime;
    @SerializedName("remittanceId")
    @Expose
    private String remittanceId;
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("remittanceStatus")
    @Expose
    private String remittanceStatus;
    /**
     * The amount stays a String, so no rounding or number conversion happens here; a blank or
     * non-numeric value is stored as given.
     */
    @SerializedName("remittanceAmount")
    @Expose
    private String remittanceAmount;
    @SerializedName("respBankRefNo")
    @Expose
    private String respBankRefNo;

    public String getSpiceTid() {
        return spiceTid;
    }

    public void setSpiceTid(String spiceTid) {
        this.spiceTid = spiceTid;
    }

    /**
     * This field is declared after its accessors, and the same holds for the fields below; Gson
     * binds by the annotated field, so the position in the class does not affect mapping.
     */
    @SerializedName("spiceTid")
    @Expose
    private String spiceTid;


    public String getBeneName() {
        return beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    @SerializedName("beneName")
    @Expose
    private String beneName;

    public String getBeneIfscCode() {
        return beneIfscCode;
    }

    public void setBeneIfscCode(String beneIfscCode) {
        this.beneIfscCode = beneIfscCode;
    }

    @SerializedName("beneIfscCode")
    @Expose
    private String beneIfscCode;

    public String getSenderMobileNo() {
        return senderMobileNo;
    }

    public void setSenderMobileNo(String senderMobileNo) {
        this.senderMobileNo = senderMobileNo;
    }

    @SerializedName("senderMobileNo")
    @Expose
    private String senderMobileNo;

    public String getBeneAccountNo() {
        return beneAccountNo;
    }

    public void setBeneAccountNo(String beneAccountNo) {
        this.beneAccountNo = beneAccountNo;
    }

    @SerializedName("beneAccountNo")
    @Expose
    private String beneAccountNo;

    public String getRemittanceMode() {
        return remittanceMode;
    }

    public void setRemittanceMode(String remittanceMode) {
        this.remittanceMode = remittanceMode;
    }

    @SerializedName("remittanceMode")
    @Expose
    private String remittanceMode;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @SerializedName("senderName")
    @Expose

    private String senderName;

    public String getRemittanceRemarks() {
        return remittanceRemarks;
    }

    public void setRemittanceRemarks(String remittanceRemarks) {
        this.remittanceRemarks = remittanceRemarks;
    }

    @SerializedName("remittanceRemarks")
    @Expose
    private String remittanceRemarks;

    public String getYesBankTransId() {
        return yesBankTransId;
    }

    public void setYesBankTransId(String yesBankTransId) {
        this.yesBankTransId = yesBankTransId;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getRemittanceStatus() {
        return remittanceStatus;
    }

    public void setRemittanceStatus(String remittanceStatus) {
        this.remittanceStatus = remittanceStatus;
    }

    public String getRemittanceAmount() {
        return remittanceAmount;
    }

    public void setRemittanceAmount(String remittanceAmount) {
        this.remittanceAmount = remittanceAmount;
    }

    public String getRespBankRefNo() {
        return respBankRefNo;
    }

    public void setRespBankRefNo(String respBankRefNo) {
        this.respBankRefNo = respBankRefNo;
    }




}
