package spice.mudra.model.AobNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson container grouping the bank, service, address and agent sections of one request or
 * response.
 */
public class Payload {

    @SerializedName("bankDtls")
    @Expose
    private BankDtls bankDtls;
    @SerializedName("serviceDtls")
    @Expose
    private ServiceDtls serviceDtls;
    /**
     * The JSON key keeps this exact spelling, matching the AdressDtls type name.
     */
    @SerializedName("adressDtls")
    @Expose
    private List<AdressDtls> adressDtls = null;
    @SerializedName("agentDtls")
    @Expose
    private AgentDtls agentDtls;

    public List<AdressDtls> getAdressDtls() {
        return adressDtls;
    }

    public void setAdressDtls(List<AdressDtls> adressDtls) {
        this.adressDtls = adressDtls;
    }



    public AgentDtls getAgentDtls() {
        return agentDtls;
    }

    public void setAgentDtls(AgentDtls agentDtls) {
        this.agentDtls = agentDtls;
    }

    public BankDtls getBankDtls() {
        return bankDtls;
    }

    public void setBankDtls(BankDtls bankDtls) {
        this.bankDtls = bankDtls;
    }

    public ServiceDtls getServiceDtls() {
        return serviceDtls;
    }

    public void setServiceDtls(ServiceDtls serviceDtls) {
        this.serviceDtls = serviceDtls;
    }

}
