/*
 * Holds one beneficiary record as Gson fills it from JSON, with each string field bound to the key
 * named in its SerializedName. It also has one view-side int that starts as a drawable resource id
 * and can be changed through its setter. There is no logic beyond plain getters and setters, so
 * any check of statuses or formats is left to the code that reads these values.
 */
package spice.mudra.rbldmt.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.calnoria.R;

public class RBLBeneDetail {
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("beneAccountNo")
    @Expose
    private String beneAccountNo;
    @SerializedName("beneBankVerifiedName")
    @Expose
    private String beneBankVerifiedName;
    /**
     * The verified status is kept as the raw JSON string and nothing here turns it into a flag, so
     * any comparison must match the JSON text exactly.
     */
    @SerializedName("beneBankVerifiedStatus")
    @Expose
    private String beneBankVerifiedStatus;
    @SerializedName("beneEmail")
    @Expose
    private String beneEmail;
    @SerializedName("beneId")
    @Expose
    private String beneId;
    @SerializedName("beneImpsStatus")
    @Expose
    private String beneImpsStatus;
    @SerializedName("beneMobileNumber")
    @Expose
    private String beneMobileNumber;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("beneficiaryStatus")
    @Expose
    private String beneficiaryStatus;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;

    /**
     * Carries neither Expose nor SerializedName, so a Gson built to require Expose skips it. Its
     * starting value comes from this initializer, which runs because Gson builds the object
     * through the implicit no-argument constructor.
     */
    private int imageBackground = R.drawable.circle_image_view_red;

    public String getBankName() {
        return bankName;
    }

    public String getBeneAccountNo() {
        return beneAccountNo;
    }

    public String getBeneBankVerifiedName() {
        return beneBankVerifiedName;
    }

    public String getBeneBankVerifiedStatus() {
        return beneBankVerifiedStatus;
    }

    public String getBeneEmail() {
        return beneEmail;
    }

    public String getBeneId() {
        return beneId;
    }

    public String getBeneImpsStatus() {
        return beneImpsStatus;
    }

    public String getBeneMobileNumber() {
        return beneMobileNumber;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getBeneficiaryStatus() {
        return beneficiaryStatus;
    }

    public String getIfsc() {
        return ifsc;
    }

    public int getImageBackground() {
        return imageBackground;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBeneAccountNo(String beneAccountNo) {
        this.beneAccountNo = beneAccountNo;
    }

    public void setBeneBankVerifiedName(String beneBankVerifiedName) {
        this.beneBankVerifiedName = beneBankVerifiedName;
    }

    public void setBeneBankVerifiedStatus(String beneBankVerifiedStatus) {
        this.beneBankVerifiedStatus = beneBankVerifiedStatus;
    }

    public void setBeneEmail(String beneEmail) {
        this.beneEmail = beneEmail;
    }

    public void setBeneId(String beneId) {
        this.beneId = beneId;
    }

    public void setBeneImpsStatus(String beneImpsStatus) {
        this.beneImpsStatus = beneImpsStatus;
    }

    public void setBeneMobileNumber(String beneMobileNumber) {
        this.beneMobileNumber = beneMobileNumber;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setBeneficiaryStatus(String beneficiaryStatus) {
        this.beneficiaryStatus = beneficiaryStatus;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    /**
     * Accepts any int and nothing here checks that it is a drawable resource id, so a wrong value
     * only fails at the place where it is used.
     */
    public void setImageBackground(int imageBackground) {
        this.imageBackground = imageBackground;
    }
}
