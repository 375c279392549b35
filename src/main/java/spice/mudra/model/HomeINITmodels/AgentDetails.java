/*
 * Maps seven string members of a JSON object onto fields through Gson, with getters and setters
 * that only read and store, so the object carries whatever text the payload held and null for any
 * key the payload left out.
 */
package spice.mudra.model.HomeINITmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentDetails {

    /**
     * Stays a String even when the payload sends a JSON number, so a value of 250 comes back from
     * getAgentBal as "250" and must be parsed before arithmetic.
     */
    @SerializedName("agentBal")
    @Expose
    private String agentBal;
    @SerializedName("agentMobileNo")
    @Expose
    private String agentMobileNo;
    @SerializedName("agentName")
    @Expose
    private String agentName;
    @SerializedName("appUpdFlag")
    @Expose
    private String appUpdFlag;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("optionalTabs")
    @Expose
    private String optionalTabs;
    @SerializedName("yblAgentId")
    @Expose
    private String yblAgentId;

    public String getAgentBal() {
        return agentBal;
    }

    public String getAgentMobileNo() {
        return agentMobileNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAppUpdFlag() {
        return appUpdFlag;
    }

    public String getClientId() {
        return clientId;
    }

    public String getOptionalTabs() {
        return optionalTabs;
    }

    public String getYblAgentId() {
        return yblAgentId;
    }

    /**
     * Setters store the argument as given, null included; Gson writes the fields directly by
     * reflection during parsing and does not call these methods.
     */
    public void setAgentBal(String agentBal) {
        this.agentBal = agentBal;
    }

    public void setAgentMobileNo(String agentMobileNo) {
        this.agentMobileNo = agentMobileNo;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAppUpdFlag(String appUpdFlag) {
        this.appUpdFlag = appUpdFlag;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setOptionalTabs(String optionalTabs) {
        this.optionalTabs = optionalTabs;
    }

    public void setYblAgentId(String yblAgentId) {
        this.yblAgentId = yblAgentId;
    }
}
