/*
 * Holds a flat set of device, network and agent details as plain strings, which Gson maps to and
 * from a JSON object whose keys match the field names. The class has no logic. The implicit no-arg
 * constructor leaves every field null, setters fill fields one at a time, and getters return the
 * stored references unchanged. Every field is a String, so a key missing from the JSON leaves its
 * field null, and a number or boolean in the JSON is read as its text.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nothing ties one field to another, so any mix of null and set values is allowed. No setter
 * trims, checks or formats its argument.
 */
public class HandSetDtls {

    @SerializedName("agentEmail")
    @Expose
    private String agentEmail;
    @SerializedName("appVer")
    @Expose
    private String appVer;
    @SerializedName("bcAgentId")
    @Expose
    private String bcAgentId;
    @SerializedName("celId")
    @Expose
    private String celId;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("geoCode")
    @Expose
    private String geoCode;
    @SerializedName("handsetMake")
    @Expose
    private String handsetMake;
    @SerializedName("handsetModel")
    @Expose
    private String handsetModel;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("internetType")
    @Expose
    private String internetType;
    /**
     * This is a String rather than a boolean, so a JSON true arrives as "true" and any test must
     * compare the text.
     */
    @SerializedName("isMobileApp")
    @Expose
    private String isMobileApp;
    @SerializedName("lac")
    @Expose
    private String lac;
    /**
     * The value is kept as text, so a JSON number such as 404 is read into this field as "404".
     */
    @SerializedName("mcc")
    @Expose
    private String mcc;
    @SerializedName("mnc")
    @Expose
    private String mnc;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("mobileOS")
    @Expose
    private String mobileOS;
    @SerializedName("mobileOperator")
    @Expose
    private String mobileOperator;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * The numbered fields udf1 to udf5 have no fixed meaning in this class. Each is just another
     * string mapped to its own JSON key.
     */
    @SerializedName("udf1")
    @Expose
    private String udf1;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    @SerializedName("udf3")
    @Expose
    private String udf3;
    @SerializedName("udf4")
    @Expose
    private String udf4;
    @SerializedName("udf5")
    @Expose
    private String udf5;
    @SerializedName("userAgent")
    @Expose
    private String userAgent;

    /**
     * Getters return the field as stored, so a field that was never set, or was absent from the
     * JSON, comes back null.
     */
    public String getAgentEmail() {
        return agentEmail;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getBcAgentId() {
        return bcAgentId;
    }

    public String getCelId() {
        return celId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public String getHandsetMake() {
        return handsetMake;
    }

    public String getHandsetModel() {
        return handsetModel;
    }

    public String getImei() {
        return imei;
    }

    public String getInternetType() {
        return internetType;
    }

    public String getIsMobileApp() {
        return isMobileApp;
    }

    public String getLac() {
        return lac;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobileOS() {
        return mobileOS;
    }

    public String getMobileOperator() {
        return mobileOperator;
    }

    public String getToken() {
        return token;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Setters overwrite without checks. Passing null clears the field, and Gson then omits it from
     * output unless serializeNulls is enabled.
     */
    public void setAgentEmail(String agentEmail) {
        this.agentEmail = agentEmail;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setBcAgentId(String bcAgentId) {
        this.bcAgentId = bcAgentId;
    }

    public void setCelId(String celId) {
        this.celId = celId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    public void setHandsetMake(String handsetMake) {
        this.handsetMake = handsetMake;
    }

    public void setHandsetModel(String handsetModel) {
        this.handsetModel = handsetModel;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInternetType(String internetType) {
        this.internetType = internetType;
    }

    public void setIsMobileApp(String isMobileApp) {
        this.isMobileApp = isMobileApp;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobileOS(String mobileOS) {
        this.mobileOS = mobileOS;
    }

    public void setMobileOperator(String mobileOperator) {
        this.mobileOperator = mobileOperator;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
