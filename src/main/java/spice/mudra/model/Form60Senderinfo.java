/*
 * Carries sender, identity-document, income and date values for a form, each read by Gson from the
 * JSON key in its SerializedName. Every field is a String, so dates, amounts and numbers come
 * through as text in whatever format the server sends, and callers must parse them. Getters return
 * the stored values unchanged and setters overwrite them without checks, so any field whose key is
 * absent stays null.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Form60Senderinfo {

    /**
     * Name, address and gender are free text; an empty string and an absent key (null) are
     * different states, and callers must handle both.
     */
    @SerializedName("senderName")
    @Expose
    private String senderName;
    @SerializedName("senderAddress")
    @Expose
    private String senderAddress;
    @SerializedName("senderGender")
    @Expose
    private String senderGender;
    @SerializedName("dateOfTxn")
    @Expose
    private String dateOfTxn;
    /**
     * Two limit values are kept side by side under the separate keys "txnLimit" and "txnLimitCb";
     * neither is checked against the other here.
     */
    @SerializedName("txnLimit")
    @Expose
    private String txnLimit;
    @SerializedName("txnLimitCb")
    @Expose
    private String txnLimitCb;
    /**
     * The mode is a plain string, not an enum, so an unexpected value from the server passes
     * through unchanged.
     */
    @SerializedName("modeOfTxn")
    @Expose
    private String modeOfTxn;
    /**
     * The POI number, name and issuing authority come under three separate keys, and the POA block
     * below mirrors them; nothing here ties a number to its name or authority, so callers must
     * read them together.
     */
    @SerializedName("poiNo")
    @Expose
    private String poiNo;
    /**
     * The key is spelled "aadharNo"; changing the SerializedName value would stop Gson from
     * filling this field, while the Java field name alone can change freely.
     */
    @SerializedName("aadharNo")
    @Expose
    private String aadharNo;
    @SerializedName("poiName")
    @Expose
    private String poiName;
    @SerializedName("poiAuthority")
    @Expose
    private String poiAuthority;
    @SerializedName("poaNo")
    @Expose
    private String poaNo;
    @SerializedName("poaName")
    @Expose
    private String poaName;
    @SerializedName("poaAuthority")
    @Expose
    private String poaAuthority;
    /**
     * The acknowledgement number and the applied date are separate keys, and either may be null
     * when the response omits it.
     */
    @SerializedName("panAckNo")
    @Expose
    private String panAckNo;
    @SerializedName("panAppliedDate")
    @Expose
    private String panAppliedDate;
    @SerializedName("fatherName")
    @Expose
    private String fatherName;
    /**
     * The date of birth is text like the other dates; no format is enforced on read or write.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Each verification text comes in two variants, keyed with En and Hi suffixes; the class picks
     * neither, so callers choose which one to show.
     */
    @SerializedName("agentVeriEn")
    @Expose
    private String agentVeriEn;
    @SerializedName("agentVeriHi")
    @Expose
    private String agentVeriHi;
    @SerializedName("customerVeriEn")
    @Expose
    private String customerVeriEn;
    @SerializedName("customerVeriHi")
    @Expose
    private String customerVeriHi;
    /**
     * Income values are text, so a sum or comparison needs parsing first; a missing key gives
     * null, not zero.
     */
    @SerializedName("agriIncome")
    @Expose
    private String agriIncome;
    @SerializedName("nonAgriIncome")
    @Expose
    private String nonAgriIncome;
    @SerializedName("place")
    @Expose
    private String place;
    /**
     * Year, date and month arrive as three separate strings, so the caller must assemble a full
     * date.
     */
    @SerializedName("currentYear")
    @Expose
    private String currentYear;
    @SerializedName("currentDate")
    @Expose
    private String currentDate;
    @SerializedName("currentMonth")
    @Expose
    private String currentMonth;
    /**
     * Stored as text, so any leading zeros in a quoted JSON value survive.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    /**
     * The accessors follow alphabetical order rather than field order and do nothing beyond
     * reading the field.
     */
    public String getAadharNo() {
        return aadharNo;
    }

    public String getAgentVeriEn() {
        return agentVeriEn;
    }

    public String getAgentVeriHi() {
        return agentVeriHi;
    }

    public String getAgriIncome() {
        return agriIncome;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public String getCurrentYear() {
        return currentYear;
    }

    public String getCustomerVeriEn() {
        return customerVeriEn;
    }

    public String getCustomerVeriHi() {
        return customerVeriHi;
    }

    public String getDateOfTxn() {
        return dateOfTxn;
    }

    public String getDob() {
        return dob;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModeOfTxn() {
        return modeOfTxn;
    }

    public String getNonAgriIncome() {
        return nonAgriIncome;
    }

    public String getPanAckNo() {
        return panAckNo;
    }

    public String getPanAppliedDate() {
        return panAppliedDate;
    }

    public String getPlace() {
        return place;
    }

    public String getPoaAuthority() {
        return poaAuthority;
    }

    public String getPoaName() {
        return poaName;
    }

    public String getPoaNo() {
        return poaNo;
    }

    public String getPoiAuthority() {
        return poiAuthority;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getPoiNo() {
        return poiNo;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getSenderGender() {
        return senderGender;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTxnLimit() {
        return txnLimit;
    }

    public String getTxnLimitCb() {
        return txnLimitCb;
    }

    /**
     * Setters store the argument as given, including null or empty strings, with no trimming or
     * format checks.
     */
    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public void setAgentVeriEn(String agentVeriEn) {
        this.agentVeriEn = agentVeriEn;
    }

    public void setAgentVeriHi(String agentVeriHi) {
        this.agentVeriHi = agentVeriHi;
    }

    public void setAgriIncome(String agriIncome) {
        this.agriIncome = agriIncome;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setCurrentYear(String currentYear) {
        this.currentYear = currentYear;
    }

    public void setCustomerVeriEn(String customerVeriEn) {
        this.customerVeriEn = customerVeriEn;
    }

    public void setCustomerVeriHi(String customerVeriHi) {
        this.customerVeriHi = customerVeriHi;
    }

    public void setDateOfTxn(String dateOfTxn) {
        this.dateOfTxn = dateOfTxn;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModeOfTxn(String modeOfTxn) {
        this.modeOfTxn = modeOfTxn;
    }

    public void setNonAgriIncome(String nonAgriIncome) {
        this.nonAgriIncome = nonAgriIncome;
    }

    public void setPanAckNo(String panAckNo) {
        this.panAckNo = panAckNo;
    }

    public void setPanAppliedDate(String panAppliedDate) {
        this.panAppliedDate = panAppliedDate;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPoaAuthority(String poaAuthority) {
        this.poaAuthority = poaAuthority;
    }

    public void setPoaName(String poaName) {
        this.poaName = poaName;
    }

    public void setPoaNo(String poaNo) {
        this.poaNo = poaNo;
    }

    public void setPoiAuthority(String poiAuthority) {
        this.poiAuthority = poiAuthority;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setPoiNo(String poiNo) {
        this.poiNo = poiNo;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setSenderGender(String senderGender) {
        this.senderGender = senderGender;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTxnLimit(String txnLimit) {
        this.txnLimit = txnLimit;
    }

    public void setTxnLimitCb(String txnLimitCb) {
        this.txnLimitCb = txnLimitCb;
    }
}
