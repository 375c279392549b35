/*
 * Carries twelve string values that Gson reads and writes under the keys named in @SerializedName,
 * through one getter and one setter per field. It has the same keys as OtpBioValidatePayload
 * except "details", so code that copies values between the two classes has to handle that field on
 * its own. No value is computed here and no call order is required.
 */
package spice.mudra.DMTeKYC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpInitiatePayload {
    /**
     * The two classes share no code, so changing a key string here does not change the matching
     * key in OtpBioValidatePayload.
     */
    @SerializedName("rudf1")
    @Expose
    private String  rudf1;
    @SerializedName("rudf2")
    @Expose
    private String  rudf2;
    @SerializedName("rudf3")
    @Expose
    private String  rudf3;
    @SerializedName("rudf4")
    @Expose
    private String  rudf4;
    @SerializedName("rudf5")
    @Expose
    private String  rudf5;
    @SerializedName("spiceTid")
    @Expose
    private String  spiceTid;
    /**
     * Kept as a plain String, so any text in the JSON is accepted unparsed and no timestamp format
     * is enforced.
     */
    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;
    @SerializedName("ucode")
    @Expose
    private String  ucode;
    @SerializedName("uniqueId")
    @Expose
    private String  uniqueId;
    @SerializedName("uniqueRefNo")
    @Expose
    private String uniqueRefNo;
    @SerializedName("authDesc")
    @Expose
    private String authDesc;
    @SerializedName("authCode")
    @Expose
    private String  authCode;

    /**
     * A getter returns null when its key was absent from the JSON or no setter has stored a value.
     */
    public String getRudf1() {
        return rudf1;
    }

    public String getRudf2() {
        return rudf2;
    }

    public String getRudf3() {
        return rudf3;
    }

    public String getRudf4() {
        return rudf4;
    }

    public String getRudf5() {
        return rudf5;
    }

    public String getSpiceTid() {
        return spiceTid;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getUcode() {
        return ucode;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUniqueRefNo() {
        return uniqueRefNo;
    }

    public String getAuthDesc() {
        return authDesc;
    }

    public String getAuthCode() {
        return authCode;
    }

    /**
     * Setters perform no validation, and a null stored here is left out of the JSON when Gson runs
     * with its default settings.
     */
    public void setRudf1(String rudf1) {
        this.rudf1 = rudf1;
    }

    public void setRudf2(String rudf2) {
        this.rudf2 = rudf2;
    }

    public void setRudf3(String rudf3) {
        this.rudf3 = rudf3;
    }

    public void setRudf4(String rudf4) {
        this.rudf4 = rudf4;
    }

    public void setRudf5(String rudf5) {
        this.rudf5 = rudf5;
    }

    public void setSpiceTid(String spiceTid) {
        this.spiceTid = spiceTid;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUniqueRefNo(String uniqueRefNo) {
        this.uniqueRefNo = uniqueRefNo;
    }

    public void setAuthDesc(String authDesc) {
        this.authDesc = authDesc;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
