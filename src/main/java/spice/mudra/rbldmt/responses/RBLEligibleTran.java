/*
 * Maps one refund-eligible remittance entry from JSON into sixteen string fields, one per
 * SerializedName key, with plain getters and setters and no other behaviour. Amounts, dates and
 * times stay as text, so any arithmetic, sorting or formatting has to parse them first. Instances
 * appear as the elements of RBLRefundPayload's eligibleTrans list.
 */
package spice.mudra.rbldmt.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RBLEligibleTran {
    @SerializedName("beneAccountNo")
    @Expose
    private String beneAccountNo;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    /**
     * Five separate identifiers are kept, each bound to its own key: this one, remittanceId,
     * respBankRefNo, spiceTid and transId. None is derived from another here, so a lookup has to
     * use the one the receiving side expects.
     */
    @SerializedName("rblBankTransactionId")
    @Expose
    private String rblBankTransactionId;
    /**
     * Kept as a string, so "1500.00" and "1500" stay distinct texts. Parse it with a decimal type
     * before summing or comparing, because string order puts "900" after "1500".
     */
    @SerializedName("remittanceAmount")
    @Expose
    private String remittanceAmount;
    @SerializedName("remittanceId")
    @Expose
    private String remittanceId;
    @SerializedName("remittanceMode")
    @Expose
    private String remittanceMode;
    @SerializedName("remittanceRemarks")
    @Expose
    private String remittanceRemarks;
    /**
     * The status is the raw JSON text, and no values are checked or mapped here.
     */
    @SerializedName("remittanceStatus")
    @Expose
    private String remittanceStatus;
    @SerializedName("remitterMobileNo")
    @Expose
    private String remitterMobileNo;
    @SerializedName("remitterName")
    @Expose
    private String remitterName;
    @SerializedName("respBankRefNo")
    @Expose
    private String respBankRefNo;
    @SerializedName("spiceTid")
    @Expose
    private String spiceTid;
    /**
     * Date and time arrive as two separate keys, and joining them for display or sorting is left
     * to callers. Either one is null if its key is missing from the JSON.
     */
    @SerializedName("transDate")
    @Expose
    private String transDate;
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("transTime")
    @Expose
    private String transTime;

    public String getBeneAccountNo() {
        return beneAccountNo;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getRblBankTransactionId() {
        return rblBankTransactionId;
    }

    public String getRemittanceAmount() {
        return remittanceAmount;
    }

    public String getRemittanceId() {
        return remittanceId;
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

    public String getRemitterMobileNo() {
        return remitterMobileNo;
    }

    public String getRemitterName() {
        return remitterName;
    }

    public String getRespBankRefNo() {
        return respBankRefNo;
    }

    public String getSpiceTid() {
        return spiceTid;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransId() {
        return transId;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setBeneAccountNo(String beneAccountNo) {
        this.beneAccountNo = beneAccountNo;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setRblBankTransactionId(String rblBankTransactionId) {
        this.rblBankTransactionId = rblBankTransactionId;
    }

    public void setRemittanceAmount(String remittanceAmount) {
        this.remittanceAmount = remittanceAmount;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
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

    public void setRemitterMobileNo(String remitterMobileNo) {
        this.remitterMobileNo = remitterMobileNo;
    }

    public void setRemitterName(String remitterName) {
        this.remitterName = remitterName;
    }

    public void setRespBankRefNo(String respBankRefNo) {
        this.respBankRefNo = respBankRefNo;
    }

    public void setSpiceTid(String spiceTid) {
        this.spiceTid = spiceTid;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }
}
