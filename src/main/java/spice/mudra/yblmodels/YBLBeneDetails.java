package spice.mudra.yblmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.calnoria.R;

/**
 * Gson model for a beneficiary. Several JSON keys differ from the field names, for example
 * "ifscode" maps to bankIfsc and "beneid" maps to beneId, so renaming a field does not change the
 * JSON.
 */
public class YBLBeneDetails {
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("bank")
    @Expose
    private String bank;
    /**
     * The JSON key is "ifscode", not "bankIfsc". The annotation has to keep that spelling for the
     * value to bind.
     */
    @SerializedName("ifscode")
    @Expose
    private String bankIfsc;
    @SerializedName("accountNumber")
    @Expose
    private String beneAccNo;
    @SerializedName("beneActiveDeactiveStatus")
    @Expose
    private String beneActiveDeactiveStatus;
    @SerializedName("beneBankName")
    @Expose
    private String beneBankName;
    @SerializedName("beneBankValidateStatus")
    @Expose
    private String beneBankValidateStatus;
    @SerializedName("beneEmailid")
    @Expose
    private String beneEmailid;
    @SerializedName("beneid")
    @Expose
    private String beneId;
    @SerializedName("beneMobileNumber")
    @Expose
    private String beneMobNo;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("beneStatus")
    @Expose
    private String beneStatus;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * This field is local to the app and has no JSON mapping. Every parsed item starts with the
     * red circle drawable until setImageBackground changes it.
     */
    private int imageBackground = R.drawable.circle_image_view_red;
    @SerializedName("impsStatus")
    @Expose
    private String impsStatus;
    @SerializedName("relationshipid")
    @Expose
    private String relationshipid;
    @SerializedName("state")
    @Expose
    private String state;
    private String bankName;
    private String beneSource;
    private String isBeneVerified;
    private String otpVerified;
    /** Local to the app: true for a beneficiary offered from another sender's list. */
    private boolean suggestedBene;

    public String getAddress() {
        return address;
    }

    public String getBank() {
        return bank;
    }

    public String getBankIfsc() {
        return bankIfsc;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public String getBeneActiveDeactiveStatus() {
        return beneActiveDeactiveStatus;
    }

    public String getBeneBankName() {
        return beneBankName;
    }

    public String getBeneBankValidateStatus() {
        return beneBankValidateStatus;
    }

    public String getBeneEmailid() {
        return beneEmailid;
    }

    public String getBeneId() {
        return beneId;
    }

    public String getBeneMobNo() {
        return beneMobNo;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getBeneStatus() {
        return beneStatus;
    }

    public String getBranch() {
        return branch;
    }

    public String getCity() {
        return city;
    }

    public int getImageBackground() {
        return imageBackground;
    }

    public String getImpsStatus() {
        return impsStatus;
    }

    public String getRelationshipid() {
        return relationshipid;
    }

    public String getState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankIfsc(String bankIfsc) {
        this.bankIfsc = bankIfsc;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public void setBeneActiveDeactiveStatus(String beneActiveDeactiveStatus) {
        this.beneActiveDeactiveStatus = beneActiveDeactiveStatus;
    }

    public void setBeneBankName(String beneBankName) {
        this.beneBankName = beneBankName;
    }

    public void setBeneBankValidateStatus(String beneBankValidateStatus) {
        this.beneBankValidateStatus = beneBankValidateStatus;
    }

    public void setBeneEmailid(String beneEmailid) {
        this.beneEmailid = beneEmailid;
    }

    public void setBeneId(String beneId) {
        this.beneId = beneId;
    }

    public void setBeneMobNo(String beneMobNo) {
        this.beneMobNo = beneMobNo;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setBeneStatus(String beneStatus) {
        this.beneStatus = beneStatus;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setImageBackground(int imageBackground) {
        this.imageBackground = imageBackground;
    }

    public void setImpsStatus(String impsStatus) {
        this.impsStatus = impsStatus;
    }

    public void setRelationshipid(String relationshipid) {
        this.relationshipid = relationshipid;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBeneSource() {
        return beneSource;
    }

    public void setBeneSource(String beneSource) {
        this.beneSource = beneSource;
    }

    public String getIsBeneVerified() {
        return isBeneVerified;
    }

    public String getOtpVerified() {
        return otpVerified;
    }

    public void setOtpVerified(String otpVerified) {
        this.otpVerified = otpVerified;
    }

    public boolean isSuggestedBene() {
        return suggestedBene;
    }

    public void setSuggestedBene(boolean suggestedBene) {
        this.suggestedBene = suggestedBene;
    }

}
