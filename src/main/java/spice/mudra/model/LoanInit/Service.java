/*
 * Holds one service entry decoded by Gson: its name, a description, and availability and
 * visibility values, all kept as text exactly as the JSON sends them.
 */
package spice.mudra.model.LoanInit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {

    /**
     * The JSON key is spelled "avaibility", and the annotation must keep that spelling for the
     * value to be read; a missing key leaves null.
     */
    @SerializedName("avaibility")
    @Expose
    private String avaibility;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("visibility")
    @Expose
    private String visibility;

    public String getAvaibility() {
        return avaibility;
    }

    public String getDesc() {
        return desc;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setAvaibility(String avaibility) {
        this.avaibility = avaibility;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

}
