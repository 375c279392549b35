package spice.mudra.newdmt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the RKB Yes Bank sender lookup reply: the usual envelope around the sender, its
 * limits and beneficiaries (RKBYblPayload).
 */
public class RBKYBLSenderSearchModel {

    @Expose
    @SerializedName("responseStatus")
    private String responseStatus;
    @Expose
    @SerializedName("responseCode")
    private String responseCode;
    @Expose
    @SerializedName("responseDesc")
    private String responseDesc;
    @Expose
    @SerializedName("payload")
    private RKBYblPayload payload;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public RKBYblPayload getPayload() {
        return payload;
    }
}
