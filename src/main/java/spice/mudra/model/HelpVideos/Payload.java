/*
 * Holds the help-video response: serviceVideos is parsed into a typed ServiceVideos, while
 * serviceVideos1 is declared Object, so Gson builds generic maps or lists for it and callers must
 * check the runtime type before casting.
 */
package spice.mudra.model.HelpVideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("serviceVideos")
    @Expose
    private ServiceVideos serviceVideos;
    @SerializedName("serviceVideos1")
    @Expose
    private Object serviceVideos1;

    public ServiceVideos getServiceVideos() {
        return serviceVideos;
    }

    public Object getServiceVideos1() {
        return serviceVideos1;
    }

    public void setServiceVideos(ServiceVideos serviceVideos) {
        this.serviceVideos = serviceVideos;
    }

    public void setServiceVideos1(Object serviceVideos1) {
        this.serviceVideos1 = serviceVideos1;
    }
}
