/*
 * Holds one response whose status fields (responseCode, responseStatus, responseDescription) sit
 * alongside display text such as the intro, confirmation, dax and tnc strings, plus a list of
 * PlanDacs plans. Gson binds every field to the JSON key of the same name, so Java names and
 * serialized names match one to one. Every value except plans is a String, isLogout included, so
 * callers compare text rather than test a boolean. A field whose key is absent from the JSON keeps
 * its default of null.
 */
package spice.mudra.model.Dacs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DacsModel {

    @SerializedName("activityDesc")
    @Expose
    private String activityDesc;
    @SerializedName("confirmationResponse")
    @Expose
    private String confirmationResponse;
    @SerializedName("confirmationText")
    @Expose
    private String confirmationText;
    @SerializedName("confirmationTitle")
    @Expose
    private String confirmationTitle;
    @SerializedName("daxDesc")
    @Expose
    private String daxDesc;
    @SerializedName("daxTitle")
    @Expose
    private String daxTitle;
    @SerializedName("dbDescription")
    @Expose
    private String dbDescription;
    @SerializedName("introDesc")
    @Expose
    private String introDesc;
    @SerializedName("introductoryNote")
    @Expose
    private String introductoryNote;
    /**
     * Kept as a String, so a flag check must be a string comparison, and because a missing key
     * yields null, calling equals on the field itself would throw.
     */
    @SerializedName("isLogout")
    @Expose
    private String isLogout;
    /**
     * None of the three status fields is checked here, so a response carrying only these still
     * deserializes, leaving every other field null.
     */
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDescription")
    @Expose
    private String responseDescription;
    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("slabName")
    @Expose
    private String slabName;
    /**
     * Unlike the CreateLoan Offer, where tnc is a nested Tnc object, here tnc is a plain string,
     * so the two models cannot share one type for that key.
     */
    @SerializedName("tnc")
    @Expose
    private String tnc;
    /**
     * Starts as null and stays null if the JSON omits plans, so callers must null-check before
     * iterating; Gson puts a new list here when the key is present.
     */
    @SerializedName("plans")
    @Expose
    private List<PlanDacs> plans = null;

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getConfirmationResponse() {
        return confirmationResponse;
    }

    public String getConfirmationText() {
        return confirmationText;
    }

    public String getConfirmationTitle() {
        return confirmationTitle;
    }

    public String getDaxDesc() {
        return daxDesc;
    }

    public String getDaxTitle() {
        return daxTitle;
    }

    public String getDbDescription() {
        return dbDescription;
    }

    public String getIntroDesc() {
        return introDesc;
    }

    public String getIntroductoryNote() {
        return introductoryNote;
    }

    public String getIsLogout() {
        return isLogout;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * getPlans call.
     */
    public List<PlanDacs> getPlans() {
        return plans;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getSlabName() {
        return slabName;
    }

    public String getTnc() {
        return tnc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setConfirmationResponse(String confirmationResponse) {
        this.confirmationResponse = confirmationResponse;
    }

    public void setConfirmationText(String confirmationText) {
        this.confirmationText = confirmationText;
    }

    public void setConfirmationTitle(String confirmationTitle) {
        this.confirmationTitle = confirmationTitle;
    }

    public void setDaxDesc(String daxDesc) {
        this.daxDesc = daxDesc;
    }

    public void setDaxTitle(String daxTitle) {
        this.daxTitle = daxTitle;
    }

    public void setDbDescription(String dbDescription) {
        this.dbDescription = dbDescription;
    }

    public void setIntroDesc(String introDesc) {
        this.introDesc = introDesc;
    }

    public void setIntroductoryNote(String introductoryNote) {
        this.introductoryNote = introductoryNote;
    }

    public void setIsLogout(String isLogout) {
        this.isLogout = isLogout;
    }

    public void setPlans(List<PlanDacs> plans) {
        this.plans = plans;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setSlabName(String slabName) {
        this.slabName = slabName;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }
}
