/*
 * Gson-mapped record whose instance holds one entry of eight string fields, among them bankname,
 * bankcode, iin and logo, each bound to a JSON key by @SerializedName and read or replaced through
 * plain accessors. No conversion happens here, so values keep whatever format the JSON sends.
 */
package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopularBankList {
    @SerializedName("acquirerid")
    @Expose
    private String acquirerid;
    @SerializedName("srno")
    @Expose
    private String srno;
    @SerializedName("bankcode")
    @Expose
    private String bankcode;
    @SerializedName("bankname")
    @Expose
    private String bankname;
    @SerializedName("iin")
    @Expose
    private String iin;
    /**
     * Kept as a String, not a boolean: a caller must compare its text, and an absent key leaves it
     * null.
     */
    @SerializedName("isEnabled")
    @Expose
    private String isEnabled;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * The key mixes case while most keys here are all lower case; Gson matches keys
     * case-sensitively by default, so the annotation must keep this exact spelling for the value
     * to bind.
     */
    @SerializedName("bankNickName")
    @Expose
    private String bankNickName;

    public String getAcquirerid() {
        return acquirerid;
    }

    public String getBankNickName() {
        return bankNickName;
    }

    public String getBankcode() {
        return bankcode;
    }

    public String getBankname() {
        return bankname;
    }

    public String getIin() {
        return iin;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public String getLogo() {
        return logo;
    }

    public String getSrno() {
        return srno;
    }

    public void setAcquirerid(String acquirerid) {
        this.acquirerid = acquirerid;
    }

    public void setBankNickName(String bankNickName) {
        this.bankNickName = bankNickName;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }
}
