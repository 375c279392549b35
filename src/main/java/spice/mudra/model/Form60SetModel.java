/*
 * Plain holder for form values gathered on the client: strings for names, numbers, dates and
 * amounts, plus two flags. It has no Gson annotations, so if Gson is used, the JSON keys come from
 * the Java field names, and a Gson instance set to require Expose would skip every field. Its
 * field names differ from those in Form60Senderinfo (for example aadhaarNumber against aadharNo),
 * so copying between the two needs explicit mapping.
 */
package spice.mudra.model;

public class Form60SetModel {
    private String fullName;
    private String userAddress;
    private String poiNumber;
    private String poiNameAddress;
    private String poaNumber;
    /**
     * Signature fields are plain strings; nothing here limits their length or format.
     */
    private String agentSignature;
    private String customerSignature;
    private String fatherName;
    private String place;

    /**
     * The acknowledgement number and applied date go with isPanAppliedStatus; the class does not
     * clear them when the flag is false, so callers decide which to read.
     */
    private String panAcknowledgementNumber;
    private String panDateApplied;

    /**
     * Income values stay text, so callers must parse them before adding or comparing; an unset
     * value is null, not zero.
     */
    private String agriIncome;
    private String otherIncome;

    private String dateOfBirth;
    private String dateOfTransaction;

    /**
     * The amount is kept as a string, so no rounding or overflow happens here; conversion is left
     * to the caller.
     */
    private String transactionAmount;
    private String modeOfTransaction;

    /**
     * The mobile number is text, so its formatting is left exactly as entered.
     */
    private String mobileNumber;

    private String aadhaarNumber;

    private String poaNameAddress;
    /**
     * Both flags are primitive and start false after construction. This field is named
     * isPanAppliedStatus, but the accessor pair is isPanAppliedStatus and setPanAppliedStatus, so
     * bean tools see a property called panAppliedStatus.
     */
    private boolean isPanAppliedStatus;
    private boolean limitChecked;

    /**
     * The no-argument constructor leaves every String null and both flags false; values are then
     * set one by one through the setters.
     */
    public Form60SetModel() {
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public String getAgentSignature() {
        return agentSignature;
    }

    public String getAgriIncome() {
        return agriIncome;
    }

    public String getCustomerSignature() {
        return customerSignature;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfTransaction() {
        return dateOfTransaction;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Uses a get prefix on a boolean, unlike isPanAppliedStatus; both return the stored flag
     * directly.
     */
    public boolean getLimitChecked() {
        return limitChecked;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModeOfTransaction() {
        return modeOfTransaction;
    }

    public String getOtherIncome() {
        return otherIncome;
    }

    public String getPanAcknowledgementNumber() {
        return panAcknowledgementNumber;
    }

    public String getPanDateApplied() {
        return panDateApplied;
    }

    public String getPlace() {
        return place;
    }

    public String getPoaNameAddress() {
        return poaNameAddress;
    }

    public String getPoaNumber() {
        return poaNumber;
    }

    public String getPoiNameAddress() {
        return poiNameAddress;
    }

    public String getPoiNumber() {
        return poiNumber;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public boolean isPanAppliedStatus() {
        return isPanAppliedStatus;
    }

    /**
     * Setters store exactly what they receive, null included, without validation.
     */
    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public void setAgentSignature(String agentSignature) {
        this.agentSignature = agentSignature;
    }

    public void setAgriIncome(String agriIncome) {
        this.agriIncome = agriIncome;
    }

    public void setCustomerSignature(String customerSignature) {
        this.customerSignature = customerSignature;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfTransaction(String dateOfTransaction) {
        this.dateOfTransaction = dateOfTransaction;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLimitChecked(boolean limitChecked) {
        this.limitChecked = limitChecked;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModeOfTransaction(String modeOfTransaction) {
        this.modeOfTransaction = modeOfTransaction;
    }

    public void setOtherIncome(String otherIncome) {
        this.otherIncome = otherIncome;
    }

    public void setPanAcknowledgementNumber(String panAcknowledgementNumber) {
        this.panAcknowledgementNumber = panAcknowledgementNumber;
    }

    public void setPanAppliedStatus(boolean panAppliedStatus) {
        isPanAppliedStatus = panAppliedStatus;
    }

    public void setPanDateApplied(String panDateApplied) {
        this.panDateApplied = panDateApplied;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPoaNameAddress(String poaNameAddress) {
        this.poaNameAddress = poaNameAddress;
    }

    public void setPoaNumber(String poaNumber) {
        this.poaNumber = poaNumber;
    }

    public void setPoiNameAddress(String poiNameAddress) {
        this.poiNameAddress = poiNameAddress;
    }

    public void setPoiNumber(String poiNumber) {
        this.poiNumber = poiNumber;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }
}
