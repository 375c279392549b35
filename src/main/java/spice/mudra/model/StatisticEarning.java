/*
 * Holds one set of earning statistics read from JSON by Gson. It has seven String fields, each
 * tied to a JSON key through @SerializedName, with plain getters and setters and no checks or
 * logic between them.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticEarning {
    @Expose
    @SerializedName("bussTxt")
    private String bussTxt;
    @Expose
    @SerializedName("bussVal")
    private String bussVal;
    @Expose
    @SerializedName("earRedir")
    private String earRedir;
    /**
     * Stored as text rather than a boolean, so any on/off test is left to callers comparing the
     * string. A key missing from the JSON leaves it null.
     */
    @Expose
    @SerializedName("enabled")
    private String enabled;
    @Expose
    @SerializedName("ernTxt")
    private String ernTxt;
    @Expose
    @SerializedName("ernVal")
    private String ernVal;
    @Expose
    @SerializedName("showAt")
    private String showAt;

    public String getBussTxt() {
        return bussTxt;
    }

    public void setBussTxt(String bussTxt) {
        this.bussTxt = bussTxt;
    }

    public String getBussVal() {
        return bussVal;
    }

    public void setBussVal(String bussVal) {
        this.bussVal = bussVal;
    }

    public String getEarRedir() {
        return earRedir;
    }

    public void setEarRedir(String earRedir) {
        this.earRedir = earRedir;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getErnTxt() {
        return ernTxt;
    }

    public void setErnTxt(String ernTxt) {
        this.ernTxt = ernTxt;
    }

    public String getErnVal() {
        return ernVal;
    }

    public void setErnVal(String ernVal) {
        this.ernVal = ernVal;
    }

    public String getShowAt() {
        return showAt;
    }

    public void setShowAt(String showAt) {
        this.showAt = showAt;
    }

}
