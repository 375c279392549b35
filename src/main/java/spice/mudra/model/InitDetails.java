/*
 * Holds configuration values that Gson reads from a JSON object. These include amount limits and a
 * threshold, version and flag strings, messages for pan, form60, eKyc and rbi prompts, support
 * numbers, service details, and two nested banner objects. Apart from the banner objects every
 * field is a String, so numbers and flags arrive as text that callers must parse or compare. The
 * class has no logic beyond getters and setters.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import spice.mudra.model.multilingualbanner.ModelMultilingualBanners.Payload.HomeScreenBanners;

/**
 * Every field is a reference type that defaults to null and keeps that value when its key is
 * absent, so any getter, including those for the nested objects, can return null.
 */
public class InitDetails {
    /**
     * Limits are kept as text, so {"aepsMaxAmt": 10000} yields "10000". Compared as strings,
     * "9000" sorts above "10000", so parse limits to numbers before comparing them.
     */
    @SerializedName("aepsMaxAmt")
    @Expose
    private String aepsMaxAmt;
    @SerializedName("aepsMinAmt")
    @Expose
    private String aepsMinAmt;
    @SerializedName("bankListVer")
    @Expose
    private String bankListVer;
    @SerializedName("custSFlag")
    @Expose
    private String custSFlag;
    @SerializedName("custSmno")
    @Expose
    private String custSmno;
    @SerializedName("deviceErrMsg")
    @Expose
    private String deviceErrMsg;
    /**
     * This is also text: a JSON value of 25000.0 stays "25000.0", which Integer.parseInt rejects,
     * so parse it with a type that accepts decimals.
     */
    @SerializedName("dmtThreshold")
    @Expose
    private String dmtThreshold;
    /**
     * Gson matches these keys exactly, including the lowercase e prefix, and the accessors keep
     * that prefix, as in geteKycExpFlag and seteKycExpFlag.
     */
    @SerializedName("eKycExpFlag")
    @Expose
    private String eKycExpFlag;
    @SerializedName("eKycExpMsg")
    @Expose
    private String eKycExpMsg;
    @SerializedName("eKycExpTragat")
    @Expose
    private String eKycExpTragat;
    @SerializedName("form60ExpMsg")
    @Expose
    private String form60ExpMsg;
    @SerializedName("form60ReqMsg")
    @Expose
    private String form60ReqMsg;
    /**
     * Year limits are strings too: a value of 2 arrives as "2" and must be parsed before any
     * numeric use.
     */
    @SerializedName("form60YrLimit")
    @Expose
    private String form60YrLimit;
    @SerializedName("panDefMsg")
    @Expose
    private String panDefMsg;
    @SerializedName("panReqMsg")
    @Expose
    private String panReqMsg;
    @SerializedName("panYrLimit")
    @Expose
    private String panYrLimit;
    /**
     * The flag and the target point are separate strings with no link between them here, so a
     * target point may be set while the flag is null.
     */
    @SerializedName("rbiMandateFlag")
    @Expose
    private String rbiMandateFlag;
    @SerializedName("rbiMandateTargetPt")
    @Expose
    private String rbiMandateTargetPt;
    @SerializedName("rbiMssg")
    @Expose
    private String rbiMssg;
    /**
     * Support numbers are strings, so a leading zero or a plus sign in the JSON value survives,
     * which a numeric type would lose.
     */
    @SerializedName("regSupportNo")
    @Expose
    private String regSupportNo;
    @SerializedName("regWhatsAppNo")
    @Expose
    private String regWhatsAppNo;
    @SerializedName("serviceDesc")
    @Expose
    private String serviceDesc;
    @SerializedName("serviceFlag")
    @Expose
    private String serviceFlag;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    /**
     * A nested object that Gson maps from the bannerBoardDetails JSON object. It stays null if the
     * key is absent or null.
     */
    @SerializedName("bannerBoardDetails")
    @Expose
    private BannerBoardDetails bannerBoardDetails;
    /**
     * This is a String rather than an enum, so an unrecognised option in the JSON is kept as it is
     * instead of being rejected.
     */
    @SerializedName("txnOtpOption")
    @Expose
    private String txnOtpOption;
    @SerializedName("eKycExpDocMsg")
    @Expose
    private String eKycExpDocMsg;
    @SerializedName("rbiDocUserMssg")
    @Expose
    private String rbiDocUserMssg;
    /**
     * Typed as a nested class of another model, so the JSON under homeScreenBanners must match
     * that class's fields for Gson to fill it.
     */
    @SerializedName("homeScreenBanners")
    @Expose
    private HomeScreenBanners homeScreenBanners;

    public String getAepsMaxAmt() {
        return aepsMaxAmt;
    }

    public String getAepsMinAmt() {
        return aepsMinAmt;
    }

    public String getBankListVer() {
        return bankListVer;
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

    public String getDmtThreshold() {
        return dmtThreshold;
    }

    public String getForm60ExpMsg() {
        return form60ExpMsg;
    }

    public String getForm60ReqMsg() {
        return form60ReqMsg;
    }

    public String getForm60YrLimit() {
        return form60YrLimit;
    }

    public String getPanDefMsg() {
        return panDefMsg;
    }

    public String getPanReqMsg() {
        return panReqMsg;
    }

    public String getPanYrLimit() {
        return panYrLimit;
    }

    public String getRbiMandateFlag() {
        return rbiMandateFlag;
    }

    public String getRbiMandateTargetPt() {
        return rbiMandateTargetPt;
    }

    public String getRbiMssg() {
        return rbiMssg;
    }

    public String getRegSupportNo() {
        return regSupportNo;
    }

    public String getRegWhatsAppNo() {
        return regWhatsAppNo;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getServiceFlag() {
        return serviceFlag;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTxnOtpOption() {
        return txnOtpOption;
    }

    public String geteKycExpDocMsg() {
        return eKycExpDocMsg;
    }

    public String geteKycExpFlag() {
        return eKycExpFlag;
    }

    public String geteKycExpMsg() {
        return eKycExpMsg;
    }

    public String geteKycExpTragat() {
        return eKycExpTragat;
    }

    /**
     * Setters store their argument unchecked. A null removes the key from Gson output unless
     * serializeNulls is set.
     */
    public void setAepsMaxAmt(String aepsMaxAmt) {
        this.aepsMaxAmt = aepsMaxAmt;
    }

    public void setAepsMinAmt(String aepsMinAmt) {
        this.aepsMinAmt = aepsMinAmt;
    }

    public void setBankListVer(String bankListVer) {
        this.bankListVer = bankListVer;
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

    public void setDmtThreshold(String dmtThreshold) {
        this.dmtThreshold = dmtThreshold;
    }

    public void setForm60ExpMsg(String form60ExpMsg) {
        this.form60ExpMsg = form60ExpMsg;
    }

    public void setForm60ReqMsg(String form60ReqMsg) {
        this.form60ReqMsg = form60ReqMsg;
    }

    public void setForm60YrLimit(String form60YrLimit) {
        this.form60YrLimit = form60YrLimit;
    }

    public void setPanDefMsg(String panDefMsg) {
        this.panDefMsg = panDefMsg;
    }

    public void setPanReqMsg(String panReqMsg) {
        this.panReqMsg = panReqMsg;
    }

    public void setPanYrLimit(String panYrLimit) {
        this.panYrLimit = panYrLimit;
    }


    public void setRbiMandateFlag(String rbiMandateFlag) {
        this.rbiMandateFlag = rbiMandateFlag;
    }

    public void setRbiMandateTargetPt(String rbiMandateTargetPt) {
        this.rbiMandateTargetPt = rbiMandateTargetPt;
    }

    public void setRbiMssg(String rbiMssg) {
        this.rbiMssg = rbiMssg;
    }

    public void setRegSupportNo(String regSupportNo) {
        this.regSupportNo = regSupportNo;
    }

    public void setRegWhatsAppNo(String regWhatsAppNo) {
        this.regWhatsAppNo = regWhatsAppNo;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setServiceFlag(String serviceFlag) {
        this.serviceFlag = serviceFlag;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setTxnOtpOption(String txnOtpOption) {
        this.txnOtpOption = txnOtpOption;
    }

    public void seteKycExpDocMsg(String eKycExpDocMsg) {
        this.eKycExpDocMsg = eKycExpDocMsg;
    }

    public void seteKycExpFlag(String eKycExpFlag) {
        this.eKycExpFlag = eKycExpFlag;
    }

    public void seteKycExpMsg(String eKycExpMsg) {
        this.eKycExpMsg = eKycExpMsg;
    }

    public void seteKycExpTragat(String eKycExpTragat) {
        this.eKycExpTragat = eKycExpTragat;
    }

    /**
     * Returns the nested object itself, so changes made to it are also seen through this instance.
     */
    public BannerBoardDetails getBannerBoardDetails() {
        return bannerBoardDetails;
    }

    public void setBannerBoardDetails(BannerBoardDetails bannerBoardDetails) {
        this.bannerBoardDetails = bannerBoardDetails;
    }

    public String getRbiDocUserMssg() {
        return rbiDocUserMssg;
    }

    public void setRbiDocUserMssg(String rbiDocUserMssg) {
        this.rbiDocUserMssg = rbiDocUserMssg;
    }

    public HomeScreenBanners getHomeScreenBanners() {
        return homeScreenBanners;
    }

    public void setHomeScreenBanners(HomeScreenBanners homeScreenBanners) {
        this.homeScreenBanners = homeScreenBanners;
    }
}
