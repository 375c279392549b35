/*
 * Holds eight string values that Gson fills from one JSON object, each read from the key named in
 * its @SerializedName and returned by a plain getter and setter pair. Nothing here parses, checks
 * or defaults the values, so a key missing from the JSON, or sent as JSON null, leaves its field
 * null for callers to handle.
 */
package spice.mudra.model.HomeINITmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AepsPrerequisites {

    @SerializedName("aepsAggregator")
    @Expose
    private String aepsAggregator;
    @SerializedName("aepsMaxAmt")
    @Expose
    private String aepsMaxAmt;
    @SerializedName("aepsMinAmt")
    @Expose
    private String aepsMinAmt;
    @SerializedName("consentFlag")
    @Expose
    private String consentFlag;
    @SerializedName("consentMsgBE")
    @Expose
    private String consentMsgBE;
    @SerializedName("consentMsgCD")
    @Expose
    private String consentMsgCD;
    @SerializedName("consentMsgCW")
    @Expose
    private String consentMsgCW;
    @SerializedName("csrId")
    @Expose
    private String csrId;

    public String getAepsAggregator() {
        return aepsAggregator;
    }

    /**
     * Returns text, not a number: a JSON value 5000 is read by Gson's string adapter as "5000",
     * and any numeric use needs an explicit parse that throws on null or non-numeric text.
     */
    public String getAepsMaxAmt() {
        return aepsMaxAmt;
    }

    public String getAepsMinAmt() {
        return aepsMinAmt;
    }

    public String getConsentFlag() {
        return consentFlag;
    }

    public String getConsentMsgBE() {
        return consentMsgBE;
    }

    public String getConsentMsgCD() {
        return consentMsgCD;
    }

    public String getConsentMsgCW() {
        return consentMsgCW;
    }

    public String getCsrId() {
        return csrId;
    }

    public void setAepsAggregator(String aepsAggregator) {
        this.aepsAggregator = aepsAggregator;
    }

    public void setAepsMaxAmt(String aepsMaxAmt) {
        this.aepsMaxAmt = aepsMaxAmt;
    }

    public void setAepsMinAmt(String aepsMinAmt) {
        this.aepsMinAmt = aepsMinAmt;
    }

    public void setConsentFlag(String consentFlag) {
        this.consentFlag = consentFlag;
    }

    public void setConsentMsgBE(String consentMsgBE) {
        this.consentMsgBE = consentMsgBE;
    }

    public void setConsentMsgCD(String consentMsgCD) {
        this.consentMsgCD = consentMsgCD;
    }

    public void setConsentMsgCW(String consentMsgCW) {
        this.consentMsgCW = consentMsgCW;
    }

    public void setCsrId(String csrId) {
        this.csrId = csrId;
    }
}
