/*
 * Holds one sender payload that Gson fills from JSON. Each field is bound by @SerializedName to a
 * JSON key, and every value is kept as a raw string except the two beneficiary lists. The getters
 * and setters only read and write the fields, with no parsing, validation or defaults, so any
 * field can be null when its key is missing from the JSON.
 */
package spice.mudra.newdmt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RKBYblPayload {

    @Expose
    @SerializedName("sn")
    private String  sn;
    /**
     * Filled from the JSON array "beneDetails". It stays null, not empty, when that key is absent.
     */
    @Expose
    @SerializedName("beneDetails")
    private ArrayList<RKBYBLBeneDetails> beneDetails;
    @Expose
    @SerializedName("remitterStatus")
    private String  remitterStatus;
    @Expose
    @SerializedName("kycStatus")
    private String  kycStatus;
    @Expose
    @SerializedName("kycMode")
    private String  kycMode;
    @Expose
    @SerializedName("kycDesc")
    private String  kycDesc;
    @Expose
    @SerializedName("senderMobile")
    private String  senderMobile;
    @Expose
    @SerializedName("eup")
    private String  eup;
    /**
     * The field name is spelled as it appears in the JSON key, so Gson would still match it
     * without the annotation.
     */
    @Expose
    @SerializedName("aviableLimit")
    private String  aviableLimit;
    @Expose
    @SerializedName("senderId")
    private String  senderId;
    @Expose
    @SerializedName("senderWalletType")
    private String  senderWalletType;
    /**
     * The Java name differs from the JSON key "monthlyLimit", so the annotation is what links
     * them. Renaming the annotation value would leave this field null.
     */
    @Expose
    @SerializedName("monthlyLimit")
    private String  monTfFixedLimit;
    /**
     * Filled from the JSON array "otherBeneDetails". It uses a different element type from
     * beneDetails, so the two lists cannot be merged as they stand.
     */
    @Expose
    @SerializedName("otherBeneDetails")
    private ArrayList<RBKYBLOtherBeneDetails> otherBeneDetails;
    @Expose
    @SerializedName("transactionDone")
    private String  transactionDone;
    /**
     * Bound to the JSON key "isFav" despite the Java name. The value stays a string and is not
     * turned into a boolean.
     */
    @Expose
    @SerializedName("isFav")
    private String  favourite;
    @Expose
    @SerializedName("kycPromptFlag")
    private String  kycPromptFlag;


    public String getAviableLimit() {
        return aviableLimit;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list also change
     * this payload.
     */
    public ArrayList<RKBYBLBeneDetails> getBeneDetails() {
        return beneDetails;
    }

    public String getEup() {
        return eup;
    }

    public String getFavourite() {
        return favourite;
    }

    public String getKycDesc() {
        return kycDesc;
    }

    public String getKycMode() {
        return kycMode;
    }

    public String getKycPromptFlag() {
        return kycPromptFlag;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public String getMonTfFixedLimit() {
        return monTfFixedLimit;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list also change
     * this payload.
     */
    public ArrayList<RBKYBLOtherBeneDetails> getOtherBeneDetails() {
        return otherBeneDetails;
    }

    public String getRemitterStatus() {
        return remitterStatus;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderWalletType() {
        return senderWalletType;
    }

    public String getSn() {
        return sn;
    }

    public String getTransactionDone() {
        return transactionDone;
    }

    public void setAviableLimit(String aviableLimit)
    {
        this.aviableLimit = aviableLimit;
    }

    public void setBeneDetails(ArrayList<RKBYBLBeneDetails> beneDetails)
    {
        this.beneDetails = beneDetails;
    }

    public void setEup(String eup)
    {
        this.eup = eup;
    }

    public void setFavourite(String favourite)
    {
        this.favourite = favourite;
    }

    public void setKycDesc(String kycDesc)
    {
        this.kycDesc = kycDesc;
    }

    public void setKycMode(String kycMode)
    {
        this.kycMode = kycMode;
    }

    public void setKycPromptFlag(String kycPromptFlag)
    {
        this.kycPromptFlag = kycPromptFlag;
    }

    public void setKycStatus(String kycStatus)
    {
        this.kycStatus = kycStatus;
    }

    public void setMonTfFixedLimit(String monTfFixedLimit)
    {
        this.monTfFixedLimit = monTfFixedLimit;
    }

    public void setOtherBeneDetails(ArrayList<RBKYBLOtherBeneDetails> otherBeneDetails)
    {
        this.otherBeneDetails = otherBeneDetails;
    }

    public void setRemitterStatus(String remitterStatus)
    {
        this.remitterStatus = remitterStatus;
    }

    public void setSenderId(String senderId)
    {
        this.senderId = senderId;
    }

    public void setSenderMobile(String senderMobile)
    {
        this.senderMobile = senderMobile;
    }

    public void setSenderWalletType(String senderWalletType)
    {
        this.senderWalletType = senderWalletType;
    }

    public void setSn(String sn)
    {
        this.sn = sn;
    }

    public void setTransactionDone(String transactionDone)
    {
        this.transactionDone = transactionDone;
    }
}
