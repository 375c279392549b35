/*
 * Top-level Gson model for a fetched agent record. It nests one AgentDtls, one BankDtls, one
 * ServiceDtls and a list of address entries, plus a udf1 string, each read from the key named in
 * its @SerializedName.
 */
package spice.mudra.aob4.fetchAgentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {
    @SerializedName("udf1")
    @Expose
    private String udf1;
    /**
     * The explicit null matches the default. When the key is absent the list stays null rather
     * than empty, so callers must null-check before iterating.
     */
    @SerializedName("adressDtls")
    @Expose
    private List<AdressDtl> adressDtls = null;
    /**
     * A missing or null agentDtls key leaves this null, so a chained call such as
     * getAgentDtls().getMobileNo() throws NullPointerException.
     */
    @SerializedName("agentDtls")
    @Expose
    private AgentDtls agentDtls;
    @SerializedName("bankDtls")
    @Expose
    private BankDtls bankDtls;
    @SerializedName("serviceDtls")
    @Expose
    private ServiceDtls serviceDtls;

    public List<AdressDtl> getAdressDtls() {
        return adressDtls;
    }

    public AgentDtls getAgentDtls() {
        return agentDtls;
    }

    public BankDtls getBankDtls() {
        return bankDtls;
    }

    public ServiceDtls getServiceDtls() {
        return serviceDtls;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setAdressDtls(List<AdressDtl> adressDtls) {
        this.adressDtls = adressDtls;
    }

    public void setAgentDtls(AgentDtls agentDtls) {
        this.agentDtls = agentDtls;
    }

    public void setBankDtls(BankDtls bankDtls) {
        this.bankDtls = bankDtls;
    }

    public void setServiceDtls(ServiceDtls serviceDtls) {
        this.serviceDtls = serviceDtls;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }
}
