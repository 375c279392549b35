/*
 * Holds one String, serviceInterested, read by Gson from the key of the same name. It stays null
 * when that key is absent.
 */
package spice.mudra.aob4.fetchAgentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceDtls {
    @SerializedName("serviceInterested")
    @Expose
    private String serviceInterested;

    public String getServiceInterested() {
        return serviceInterested;
    }

    public void setServiceInterested(String serviceInterested) {
        this.serviceInterested = serviceInterested;
    }
}
