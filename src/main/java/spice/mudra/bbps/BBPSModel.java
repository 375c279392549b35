package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the reply of the BBPS master-data (MDM) request: the status envelope and the
 * biller payload.
 */
public class BBPSModel {

    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;
    @SerializedName("payload")
    @Expose
    private Payload payload;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public Payload getPayload() {
        return payload;
    }
}
