/*
 * Holds a pre-login response as decoded by Gson, covering lead requirements, contact details, text
 * blocks and a list of Service entries. Each field takes the JSON key named in its SerializedName
 * and stays null when that key is absent; the accessors only read or replace the stored value.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Getprelogin {
    @SerializedName("leadReqPOA")
    @Expose
    private String leadReqPOA;
    @SerializedName("benefits")
    @Expose
    private String benefits;
    /**
     * The flag is held as a string, not a boolean, so callers compare the text itself.
     */
    @SerializedName("leadReqPOIFlag")
    @Expose
    private String leadReqPOIFlag;
    /**
     * The URL is kept as plain text; it is not parsed or checked here.
     */
    @SerializedName("leadTourURL")
    @Expose
    private String leadTourURL;
    /**
     * Contact fields are plain strings with no format checks on either read or write.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * Null when the key is missing, so check for null before iterating as well as for an empty
     * list.
     */
    @SerializedName("services")
    @Expose
    private List<Service> services = null;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("consent")
    @Expose
    private String consent;
    @SerializedName("leadReqPOI")
    @Expose
    private String leadReqPOI;
    @SerializedName("leadGen")
    @Expose
    private String leadGen;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives, such as a map for an object, a
     * list for an array, or a string or number; callers must check the runtime type before
     * casting.
     */
    @SerializedName("leadReqServices")
    @Expose
    private Object leadReqServices;
    @SerializedName("earningDetails")
    @Expose
    private String earningDetails;

    public String getBenefits() {
        return benefits;
    }

    public String getConsent() {
        return consent;
    }

    public String getEarningDetails() {
        return earningDetails;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getLeadGen() {
        return leadGen;
    }

    public String getLeadReqPOA() {
        return leadReqPOA;
    }

    public String getLeadReqPOI() {
        return leadReqPOI;
    }

    public String getLeadReqPOIFlag() {
        return leadReqPOIFlag;
    }

    public Object getLeadReqServices() {
        return leadReqServices;
    }

    public String getLeadTourURL() {
        return leadTourURL;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    public void setConsent(String consent) {
        this.consent = consent;
    }

    public void setEarningDetails(String earningDetails) {
        this.earningDetails = earningDetails;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setLeadGen(String leadGen) {
        this.leadGen = leadGen;
    }

    public void setLeadReqPOA(String leadReqPOA) {
        this.leadReqPOA = leadReqPOA;
    }

    public void setLeadReqPOI(String leadReqPOI) {
        this.leadReqPOI = leadReqPOI;
    }

    public void setLeadReqPOIFlag(String leadReqPOIFlag) {
        this.leadReqPOIFlag = leadReqPOIFlag;
    }

    /**
     * Accepts any object, so a later serialization writes whatever type was stored here.
     */
    public void setLeadReqServices(Object leadReqServices) {
        this.leadReqServices = leadReqServices;
    }

    public void setLeadTourURL(String leadTourURL) {
        this.leadTourURL = leadTourURL;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }
}
