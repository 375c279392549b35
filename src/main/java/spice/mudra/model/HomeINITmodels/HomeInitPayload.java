package spice.mudra.model.HomeINITmodels;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the payload of the home-init reply: the general settings, the key/value flags,
 * the agent's details, the per-product blocks and the dashboard's tile list ("dynamicServices",
 * kept as raw JSON for the dashboard to store). A block missing from the JSON stays null.
 */
public class HomeInitPayload {

    @SerializedName("details")
    @Expose
    private GeneralDetails details;
    @SerializedName("details2")
    @Expose
    private List<HomeInitDetails> details2 = null;
    @SerializedName("agentDetails")
    @Expose
    private AgentDetails agentDetails;
    @SerializedName("bbps")
    @Expose
    private BbpsPrerequisites bbps;
    @SerializedName("aeps")
    @Expose
    private AepsPrerequisites aeps;
    @SerializedName("upi")
    @Expose
    private UpiPrerequisites upi;
    @SerializedName("gold")
    @Expose
    private GoldParams gold;
    @SerializedName("dynamicServices")
    @Expose
    private JsonElement dynamicServices;

    public GeneralDetails getDetails() {
        return details;
    }

    public List<HomeInitDetails> getDetails2() {
        return details2;
    }

    public AgentDetails getAgentDetails() {
        return agentDetails;
    }

    public BbpsPrerequisites getBbps() {
        return bbps;
    }

    public AepsPrerequisites getAeps() {
        return aeps;
    }

    public UpiPrerequisites getUpi() {
        return upi;
    }

    public GoldParams getGold() {
        return gold;
    }

    public JsonElement getDynamicServices() {
        return dynamicServices;
    }
}
