/*
 * Plain holder for one sender's details: name, mobile, gender, wallet type, KYC mode and status,
 * PAN card flag, status and reject reason, a document reject flag and reason, and two limit
 * values. Every field is a String whose getter and setter store and return the value as given, so
 * nulls and unparsed text pass through. The class carries no serialization annotations and no
 * logic of its own.
 */
package spice.mudra.newdmt;

public class RKBYBLSenderDetails {
    private String docRejectReason;
    private String gender;
    private String kycMode;
    private String kycStatus;
    /**
     * Both limit values are kept as text. Code that does arithmetic on them must parse them and
     * handle null or non-numeric values.
     */
    private String monTfFixedLimit;
    private String monTfLimitLeft;
    private String panCardFlag;
    private String panCardRejectReason;
    private String panCardStatus;
    /**
     * A String rather than a boolean, so callers compare its text.
     */
    private String senderDocRejectFlag;
    /**
     * Stored as given. No length or format check happens here.
     */
    private String senderMobile;
    private String senderName;
    private String senderWalletType;

    public String getDocRejectReason() {
        return docRejectReason;
    }

    public String getGender() {
        return gender;
    }

    public String getKycMode() {
        return kycMode;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public String getMonTfFixedLimit() {
        return monTfFixedLimit;
    }

    public String getMonTfLimitLeft() {
        return monTfLimitLeft;
    }

    public String getPanCardFlag() {
        return panCardFlag;
    }

    public String getPanCardRejectReason() {
        return panCardRejectReason;
    }

    public String getPanCardStatus() {
        return panCardStatus;
    }

    public String getSenderDocRejectFlag() {
        return senderDocRejectFlag;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderWalletType() {
        return senderWalletType;
    }

    public void setDocRejectReason(String docRejectReason) {
        this.docRejectReason = docRejectReason;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setKycMode(String kycMode) {
        this.kycMode = kycMode;
    }

    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setMonTfFixedLimit(String monTfFixedLimit) {
        this.monTfFixedLimit = monTfFixedLimit;
    }

    public void setMonTfLimitLeft(String monTfLimitLeft) {
        this.monTfLimitLeft = monTfLimitLeft;
    }

    public void setPanCardFlag(String panCardFlag) {
        this.panCardFlag = panCardFlag;
    }

    public void setPanCardRejectReason(String panCardRejectReason) {
        this.panCardRejectReason = panCardRejectReason;
    }

    public void setPanCardStatus(String panCardStatus) {
        this.panCardStatus = panCardStatus;
    }

    public void setSenderDocRejectFlag(String senderDocRejectFlag) {
        this.senderDocRejectFlag = senderDocRejectFlag;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderWalletType(String senderWalletType) {
        this.senderWalletType = senderWalletType;
    }
}
