/*
 * Carries one remitter's profile, KYC state and transfer limits as parsed by Gson, with every
 * value kept as a string under its SerializedName key and only getters and setters around them. No
 * limit is computed here from the others and no status is interpreted, so callers parse and
 * compare the text themselves.
 */
package spice.mudra.rbldmt.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RBLRemitterDetails {

    @SerializedName("cityname")
    @Expose
    private String cityname;
    /**
     * consumedLimit, limit and remaininglimit are three independent keys, and nothing here checks
     * that they agree. For example, "25000", "5000" and "20000" are stored exactly as received and
     * must be parsed to numbers before use.
     */
    @SerializedName("consumedLimit")
    @Expose
    private String consumedLimit;
    /**
     * The Java name differs from the JSON key isFav. Renaming the field is harmless, but changing
     * the SerializedName value stops Gson from filling it; the value stays text, not a boolean.
     */
    @SerializedName("isFav")
    @Expose
    private String favourite;
    @SerializedName("kycremarks")
    @Expose
    private String kycremarks;
    /**
     * The key names here are all lower case, such as kycstatus and remittername, and must match
     * the JSON exactly because Gson binds fields by these strings.
     */
    @SerializedName("kycstatus")
    @Expose
    private String kycstatus;
    @SerializedName("limit")
    @Expose
    private String limit;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("remaininglimit")
    @Expose
    private String remaininglimit;
    @SerializedName("remitterId")
    @Expose
    private String remitterId;
    @SerializedName("remitterMobileNo")
    @Expose
    private String remitterMobileNo;
    /**
     * The wallet type arrives as raw text, and no set of allowed values is enforced here.
     */
    @SerializedName("remitterWalletType")
    @Expose
    private String remitterWalletType;
    @SerializedName("remitteraddress1")
    @Expose
    private String remitteraddress1;
    @SerializedName("remittername")
    @Expose
    private String remittername;

    @SerializedName("remitterstatus")
    @Expose
    private String remitterstatus;
    @SerializedName("state")
    @Expose
    private String state;

    public String getCityname() {
        return cityname;
    }

    public String getConsumedLimit() {
        return consumedLimit;
    }

    public String getFavourite() {
        return favourite;
    }

    public String getKycremarks() {
        return kycremarks;
    }

    public String getKycstatus() {
        return kycstatus;
    }

    public String getLimit() {
        return limit;
    }

    public String getPincode() {
        return pincode;
    }

    public String getRemaininglimit() {
        return remaininglimit;
    }

    public String getRemitterId() {
        return remitterId;
    }

    public String getRemitterMobileNo() {
        return remitterMobileNo;
    }

    public String getRemitterWalletType() {
        return remitterWalletType;
    }

    public String getRemitteraddress1() {
        return remitteraddress1;
    }

    public String getRemittername() {
        return remittername;
    }

    public String getRemitterstatus() {
        return remitterstatus;
    }

    public String getState() {
        return state;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setConsumedLimit(String consumedLimit) {
        this.consumedLimit = consumedLimit;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public void setKycremarks(String kycremarks) {
        this.kycremarks = kycremarks;
    }

    public void setKycstatus(String kycstatus) {
        this.kycstatus = kycstatus;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setRemaininglimit(String remaininglimit) {
        this.remaininglimit = remaininglimit;
    }

    public void setRemitterId(String remitterId) {
        this.remitterId = remitterId;
    }

    public void setRemitterMobileNo(String remitterMobileNo) {
        this.remitterMobileNo = remitterMobileNo;
    }

    public void setRemitterWalletType(String remitterWalletType) {
        this.remitterWalletType = remitterWalletType;
    }

    public void setRemitteraddress1(String remitteraddress1) {
        this.remitteraddress1 = remitteraddress1;
    }

    public void setRemittername(String remittername) {
        this.remittername = remittername;
    }

    public void setRemitterstatus(String remitterstatus) {
        this.remitterstatus = remitterstatus;
    }

    public void setState(String state) {
        this.state = state;
    }

}
