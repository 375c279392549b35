/*
 * Carries twenty-six string values from one JSON object, each bound by Gson to the key in its
 * @SerializedName, with matching getters and setters that only read and store. No field has an
 * initializer or a type other than String, so every value arrives as text and any key the payload
 * omits leaves its field null. Keys that look alike, such as the DocPoa, DocPoi and KycInput
 * groups, are stored as separate fields with no link between them.
 */
package spice.mudra.model.HomeINITmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralDetails {

    /**
     * Each key string equals its field name, which Gson's default naming would produce anyway, so
     * the annotation's effect is to pin the JSON name if the field is renamed.
     */
    @SerializedName("addaIntro")
    @Expose
    private String addaIntro;
    @SerializedName("aobDocPoa")
    @Expose
    private String aobDocPoa;
    @SerializedName("aobDocPoi")
    @Expose
    private String aobDocPoi;
    @SerializedName("aobKycInput")
    @Expose
    private String aobKycInput;
    @SerializedName("aviData")
    @Expose
    private String aviData;
    /**
     * A JSON number here is stored as its text, so 3 becomes "3"; comparing it numerically needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    @SerializedName("bankUnivListVer")
    @Expose
    private String bankUnivListVer;
    /**
     * If the payload sends a JSON boolean, Gson's string adapter stores "true" or "false", so
     * checks must compare strings rather than expect a boolean.
     */
    @SerializedName("chatFlag")
    @Expose
    private String chatFlag;
    @SerializedName("custSFlag")
    @Expose
    private String custSFlag;
    @SerializedName("custSmno")
    @Expose
    private String custSmno;
    @SerializedName("deviceErrMsg")
    @Expose
    private String deviceErrMsg;
    @SerializedName("dmtIBLDesc")
    @Expose
    private String dmtIBLDesc;
    @SerializedName("dmtPPIBanner")
    @Expose
    private String dmtPPIBanner;
    @SerializedName("dmtPPIDesc")
    @Expose
    private String dmtPPIDesc;
    @SerializedName("dmtYBLDesc")
    @Expose
    private String dmtYBLDesc;
    @SerializedName("ekycInput")
    @Expose
    private String ekycInput;
    @SerializedName("federalDesc")
    @Expose
    private String federalDesc;
    @SerializedName("ppiDocPoa")
    @Expose
    private String ppiDocPoa;
    @SerializedName("ppiDocPoi")
    @Expose
    private String ppiDocPoi;
    @SerializedName("ppiKycInput")
    @Expose
    private String ppiKycInput;
    @SerializedName("referalData")
    @Expose
    private String referalData;
    @SerializedName("smRadioFlag")
    @Expose
    private String smRadioFlag;
    /**
     * If the payload sends a JSON object or array for this or any other String field, Gson throws
     * a JsonSyntaxException and the whole parse fails, not just this field.
     */
    @SerializedName("splashData")
    @Expose
    private String splashData;
    @SerializedName("videoVersion")
    @Expose
    private String videoVersion;
    /**
     * The aob, ppi and ybl document and input keys are independent; a payload that sends some and
     * omits others leaves only the omitted fields null.
     */
    @SerializedName("yblDocPoa")
    @Expose
    private String yblDocPoa;
    @SerializedName("yblDocPoi")
    @Expose
    private String yblDocPoi;
    @SerializedName("yblKycInput")
    @Expose
    private String yblKycInput;

    /**
     * Getters return the stored reference with no fallback, so a missing key gives null, not an
     * empty string; null-check before calling methods on the result.
     */
    public String getAddaIntro() {
        return addaIntro;
    }

    public String getAobDocPoa() {
        return aobDocPoa;
    }

    public String getAobDocPoi() {
        return aobDocPoi;
    }

    public String getAobKycInput() {
        return aobKycInput;
    }

    public String getAviData() {
        return aviData;
    }

    public String getBankUnivListVer() {
        return bankUnivListVer;
    }

    public String getChatFlag() {
        return chatFlag;
    }

    public String getCustSFlag() {
        return custSFlag;
    }

    public String getCustSmno() {
        return custSmno;
    }

    public String getDeviceErrMsg() {
        return deviceErrMsg;
    }

    public String getDmtIBLDesc() {
        return dmtIBLDesc;
    }

    public String getDmtPPIBanner() {
        return dmtPPIBanner;
    }

    public String getDmtPPIDesc() {
        return dmtPPIDesc;
    }

    public String getDmtYBLDesc() {
        return dmtYBLDesc;
    }

    public String getEkycInput() {
        return ekycInput;
    }

    public String getFederalDesc() {
        return federalDesc;
    }

    public String getPpiDocPoa() {
        return ppiDocPoa;
    }

    public String getPpiDocPoi() {
        return ppiDocPoi;
    }

    public String getPpiKycInput() {
        return ppiKycInput;
    }

    public String getReferalData() {
        return referalData;
    }

    public String getSmRadioFlag() {
        return smRadioFlag;
    }

    public String getSplashData() {
        return splashData;
    }

    public String getVideoVersion() {
        return videoVersion;
    }

    public String getYblDocPoa() {
        return yblDocPoa;
    }

    public String getYblDocPoi() {
        return yblDocPoi;
    }

    public String getYblKycInput() {
        return yblKycInput;
    }

    /**
     * Setters assign without trimming or validation, and a value set here replaces whatever Gson
     * read; Gson itself fills the fields by reflection instead of calling these.
     */
    public void setAddaIntro(String addaIntro) {
        this.addaIntro = addaIntro;
    }

    public void setAobDocPoa(String aobDocPoa) {
        this.aobDocPoa = aobDocPoa;
    }

    public void setAobDocPoi(String aobDocPoi) {
        this.aobDocPoi = aobDocPoi;
    }

    public void setAobKycInput(String aobKycInput) {
        this.aobKycInput = aobKycInput;
    }

    public void setAviData(String aviData) {
        this.aviData = aviData;
    }

    public void setBankUnivListVer(String bankUnivListVer) {
        this.bankUnivListVer = bankUnivListVer;
    }

    public void setChatFlag(String chatFlag) {
        this.chatFlag = chatFlag;
    }

    public void setCustSFlag(String custSFlag) {
        this.custSFlag = custSFlag;
    }

    public void setCustSmno(String custSmno) {
        this.custSmno = custSmno;
    }

    public void setDeviceErrMsg(String deviceErrMsg) {
        this.deviceErrMsg = deviceErrMsg;
    }

    public void setDmtIBLDesc(String dmtIBLDesc) {
        this.dmtIBLDesc = dmtIBLDesc;
    }

    public void setDmtPPIBanner(String dmtPPIBanner) {
        this.dmtPPIBanner = dmtPPIBanner;
    }

    public void setDmtPPIDesc(String dmtPPIDesc) {
        this.dmtPPIDesc = dmtPPIDesc;
    }

    public void setDmtYBLDesc(String dmtYBLDesc) {
        this.dmtYBLDesc = dmtYBLDesc;
    }

    public void setEkycInput(String ekycInput) {
        this.ekycInput = ekycInput;
    }

    public void setFederalDesc(String federalDesc) {
        this.federalDesc = federalDesc;
    }

    public void setPpiDocPoa(String ppiDocPoa) {
        this.ppiDocPoa = ppiDocPoa;
    }

    public void setPpiDocPoi(String ppiDocPoi) {
        this.ppiDocPoi = ppiDocPoi;
    }

    public void setPpiKycInput(String ppiKycInput) {
        this.ppiKycInput = ppiKycInput;
    }

    public void setReferalData(String referalData) {
        this.referalData = referalData;
    }

    public void setSmRadioFlag(String smRadioFlag) {
        this.smRadioFlag = smRadioFlag;
    }

    public void setSplashData(String splashData) {
        this.splashData = splashData;
    }

    public void setVideoVersion(String videoVersion) {
        this.videoVersion = videoVersion;
    }

    public void setYblDocPoa(String yblDocPoa) {
        this.yblDocPoa = yblDocPoa;
    }

    public void setYblDocPoi(String yblDocPoi) {
        this.yblDocPoi = yblDocPoi;
    }

    /**
     * Accepts null like the other setters, after which getYblKycInput returns null.
     */
    public void setYblKycInput(String yblKycInput) {
        this.yblKycInput = yblKycInput;
    }
}
