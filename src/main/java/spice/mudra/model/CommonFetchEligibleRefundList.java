/*
 * Gson model for one remittance record: its ids, UTR, amount, commission and charges, mode, status
 * and channel, sender and beneficiary details, date and time, remarks, a help text and an OTP
 * bypass flag. Every value is a String with a plain getter and setter and no logic, so callers
 * parse amounts and interpret flags themselves. Fields and accessors are interleaved in no fixed
 * order. Gson matches each field by its @SerializedName key, so moving declarations changes
 * nothing.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonFetchEligibleRefundList {

    @SerializedName("remittanceId")
    @Expose
    private String remittanceId;
    @SerializedName("merchantUniqueId")
    @Expose
    private String merchantUniqueId;
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("utrNo")
    @Expose
    private String utrNo;
    /**
     * Money values such as this one are Strings. Gson's String adapter also accepts a bare JSON
     * number and keeps its literal text, so 12.50 arrives as "12.50" with no rounding.
     */
    @SerializedName("remitCommission")
    @Expose
    private String remitCommission;
    @SerializedName("remitCharges")
    @Expose
    private String remitCharges;
    @SerializedName("remittanceMode")
    @Expose
    private String remittanceMode;
    @SerializedName("remittanceStatus")
    @Expose
    private String remittanceStatus;
    @SerializedName("senderId")
    @Expose
    private String senderId;
    @SerializedName("senderMobile")
    @Expose
    private String senderMobile;
    /**
     * The key is spelled sanderName, and the Java name follows it. The key must keep that spelling
     * to match the JSON.
     */
    @SerializedName("sanderName")
    @Expose
    private String sanderName;

    /**
     * Passed through unchanged; nothing in this class builds or formats the help text.
     */
    public String getHelpSection() {
        return helpSection;
    }

    public void setHelpSection(String helpSection) {
        this.helpSection = helpSection;
    }

    @SerializedName("helpSection")
    @Expose
    private String helpSection;


    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    /**
     * Date and time arrive as two separate strings and are never combined or parsed here. A caller
     * that needs a timestamp must join and parse them itself.
     */
    @SerializedName("transDate")
    @Expose
    private String transDate;
    @SerializedName("transTime")
    @Expose
    private String transTime;
    @SerializedName("remitChannel")
    @Expose
    private String remitChannel;

    public String getRemittanceRemarks() {
        return remittanceRemarks;
    }

    public void setRemittanceRemarks(String remittanceRemarks) {
        this.remittanceRemarks = remittanceRemarks;
    }

    @SerializedName("remittanceRemarks")
    @Expose
    private String remittanceRemarks;

    public String getOtpByPassFlag() {
        return otpByPassFlag;
    }

    public void setOtpByPassFlag(String otpByPassFlag) {
        this.otpByPassFlag = otpByPassFlag;
    }

    public String getSpiceTid() {
        return spiceTid;
    }

    public void setSpiceTid(String spiceTid) {
        this.spiceTid = spiceTid;
    }

    public String getBeneName() {
        return beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Kept as text rather than a boolean, so a caller must compare strings. An absent key gives
     * null, not false.
     */
    @SerializedName("otpByPassFlag")
    @Expose
    private String otpByPassFlag;
    @SerializedName("spiceTid")
    @Expose
    private String spiceTid;
    @SerializedName("beneName")
    @Expose
    private String beneName;

    public String getRemittanceAmount() {
        return remittanceAmount;
    }

    public void setRemittanceAmount(String remittanceAmount) {
        this.remittanceAmount = remittanceAmount;
    }

    public String getBeneIfscCode() {
        return beneIfscCode;
    }

    public void setBeneIfscCode(String beneIfscCode) {
        this.beneIfscCode = beneIfscCode;
    }

    public String getBeneAccountNo() {
        return beneAccountNo;
    }

    public void setBeneAccountNo(String beneAccountNo) {
        this.beneAccountNo = beneAccountNo;
    }

    /**
     * bankName, remittanceAmount, beneIfscCode and beneAccountNo are declared after their
     * accessors. As with the other fields, this placement has no effect on parsing.
     */
    @SerializedName("bankName")
    @Expose
    private String bankName;

    /**
     * An absent key leaves null here. Passing null to a number parser such as Double.parseDouble
     * throws, so callers check before converting.
     */
    @SerializedName("remittanceAmount")
    @Expose
    private String remittanceAmount;
    @SerializedName("beneIfscCode")
    @Expose
    private String beneIfscCode;
    @SerializedName("beneAccountNo")
    @Expose
    private String beneAccountNo;

    public String getRemitCommission() {
        return remitCommission;
    }

    public void setRemitCommission(String remitCommission) {
        this.remitCommission = remitCommission;
    }

    public String getRemitCharges() {
        return remitCharges;
    }

    public void setRemitCharges(String remitCharges) {
        this.remitCharges = remitCharges;
    }

    public String getRemittanceMode() {
        return remittanceMode;
    }

    public void setRemittanceMode(String remittanceMode) {
        this.remittanceMode = remittanceMode;
    }

    public String getRemittanceStatus() {
        return remittanceStatus;
    }

    public void setRemittanceStatus(String remittanceStatus) {
        this.remittanceStatus = remittanceStatus;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSanderName() {
        return sanderName;
    }

    public void setSanderName(String sanderName) {
        this.sanderName = sanderName;
    }


    public String getRemitChannel() {
        return remitChannel;
    }

    public void setRemitChannel(String remitChannel) {
        this.remitChannel = remitChannel;
    }


    /**
     * remittanceId, merchantUniqueId, transId and utrNo come from separate keys. Nothing here
     * links them or checks them against each other.
     */
    public String getRemittanceId() {
        return remittanceId;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }

    public String getMerchantUniqueId() {
        return merchantUniqueId;
    }

    public void setMerchantUniqueId(String merchantUniqueId) {
        this.merchantUniqueId = merchantUniqueId;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getUtrNo() {
        return utrNo;
    }

    public void setUtrNo(String utrNo) {
        this.utrNo = utrNo;
    }

}
