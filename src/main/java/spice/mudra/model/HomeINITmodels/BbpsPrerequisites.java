/*
 * Holds three string values and one list of BbpsCategory read by Gson from a JSON object, with
 * each element of the JSON array converted into a BbpsCategory.
 */
package spice.mudra.model.HomeINITmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BbpsPrerequisites {

    @SerializedName("bbpsAckAttempt")
    @Expose
    private String bbpsAckAttempt;
    /**
     * The explicit null equals the default, so an absent or null key makes the getter return null
     * rather than an empty list; check before iterating.
     */
    @SerializedName("bbpsCategories")
    @Expose
    private List<BbpsCategory> bbpsCategories = null;
    @SerializedName("bbpsPayDisclaimer")
    @Expose
    private String bbpsPayDisclaimer;
    @SerializedName("mdmVersion")
    @Expose
    private String mdmVersion;

    public String getBbpsAckAttempt() {
        return bbpsAckAttempt;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are seen here; the setter
     * likewise keeps the reference it receives.
     */
    public List<BbpsCategory> getBbpsCategories() {
        return bbpsCategories;
    }

    public String getBbpsPayDisclaimer() {
        return bbpsPayDisclaimer;
    }

    public String getMdmVersion() {
        return mdmVersion;
    }

    public void setBbpsAckAttempt(String bbpsAckAttempt) {
        this.bbpsAckAttempt = bbpsAckAttempt;
    }

    public void setBbpsCategories(List<BbpsCategory> bbpsCategories) {
        this.bbpsCategories = bbpsCategories;
    }

    public void setBbpsPayDisclaimer(String bbpsPayDisclaimer) {
        this.bbpsPayDisclaimer = bbpsPayDisclaimer;
    }

    public void setMdmVersion(String mdmVersion) {
        this.mdmVersion = mdmVersion;
    }
}
