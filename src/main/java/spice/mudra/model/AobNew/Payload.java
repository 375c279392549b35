/*
 * Bundles the bank, service, address and agent sections into one object that Gson maps to or from
 * a JSON body with the keys bankDtls, serviceDtls, adressDtls and agentDtls. Each accessor only
 * stores or returns the section reference, so callers share the nested objects and can change
 * them.
 */
package spice.mudra.model.AobNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import spice.mudra.aob4.fetchAgentModel.AdressDtl;
import spice.mudra.aob4.fetchAgentModel.BankDtls;

public class Payload {

    @SerializedName("bankDtls")
    @Expose
    private BankDtls bankDtls;
    @SerializedName("serviceDtls")
    @Expose
    private ServiceDtls serviceDtls;
    /**
     * The JSON key keeps this exact spelling, the aob4 AdressDtl type holds one entry.
     */
    @SerializedName("adressDtls")
    @Expose
    private List<AdressDtl> adressDtls = null;
    @SerializedName("agentDtls")
    @Expose
    private AgentDtls agentDtls;

    /**
     * Returns the list itself, which is null until it is set or read from JSON; callers must
     * null-check before iterating, as nothing here substitutes an empty list.
     */
    public List<AdressDtl> getAdressDtls() {
        return adressDtls;
    }

    public void setAdressDtls(List<AdressDtl> adressDtls) {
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
