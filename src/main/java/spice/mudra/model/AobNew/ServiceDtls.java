/*
 * Wraps the single serviceInterested string that Payload holds under serviceDtls; if the key is
 * absent from the JSON, the value stays null.
 */
package spice.mudra.model.AobNew;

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
